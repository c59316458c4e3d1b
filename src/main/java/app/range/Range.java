/*
 * Abstract numeric interval whose subclasses supply the bounds; equality, hashing and text form
 * depend only on the runtime class and the two bound values.
 */
package app.range;

public abstract class Range {
	public abstract Number getLower();

	public abstract Number getUpper();

	public boolean equals(Object other) {
		if (other == this) return true;
		else if (other == null || other.getClass() != this.getClass()) return false;

		Range range = (Range) other;
		// Number.equals is type-sensitive, so Integer 1 and Long 1 count as different bounds.
		return getLower().equals(range.getLower()) && getUpper().equals(range.getUpper());
	}

	public int hashCode() {
		int result = 17;
		result = 37 * result + getClass().hashCode();
		result = 37 * result + getLower().hashCode();
		result = 37 * result + getUpper().hashCode();
		return result;
	}

	public String toString() {
		return new StringBuffer(32)
				.append("Range[")
				.append(getLower())
				.append(',')
				.append(getUpper())
				.append(']')
				.toString();
	}
}
