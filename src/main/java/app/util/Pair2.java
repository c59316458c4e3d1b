/*
 * Mutable pair whose fields may both be null; equality and hashing treat two nulls as equal.
 */
package app.util;

/**
 * 第一个和第二个元素都是可以为null的
 */
public class Pair2<F, S> {
	public F first;
	public S second;

	public Pair2(F first, S second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof lets subclasses, and pairs with any type arguments, compare equal by
		// contents.
		if (!(o instanceof Pair2)) {
			return false;
		}
		Pair2 other = (Pair2) o;
		return objectsEqual(other.first, this.first) && objectsEqual(other.second, this.second);
	}

	private boolean objectsEqual(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	@Override
	public int hashCode() {
		// XOR makes (a, b) and (b, a) hash alike, and a pair of two equal elements hashes to 0.
		return ((this.first == null) ? 0 : this.first.hashCode()) ^ ((this.second == null) ? 0 : this.second.hashCode());
	}

	@Override
	public String toString() {
		return "Pair{" + this.first + " " + this.second + "}";
	}
}
