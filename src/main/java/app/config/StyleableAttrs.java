/*
 * Exposes each custom view's attribute array from the generated R class as a public constant, so
 * view code can pass it to obtainStyledAttributes without importing R itself.
 */
package app.config;

import com.cytatix.operator.R;

/**
 * The app's custom view attribute sets (declare-styleable in res/values/attrs.xml), for
 * obtainStyledAttributes; the read indices are R.styleable's.
 */
public final class StyleableAttrs {

    /**
     * The class only holds constants, so it is never instantiated.
     */
    private StyleableAttrs() {
    }

    /**
     * Each array holds the resource ids of one view's attributes, in the order R.styleable fixes
     * for that view.
     */
    public static final int[] AddSubView = R.styleable.AddSubView;
    public static final int[] BatchDateView = R.styleable.BatchDateView;
    public static final int[] ClearableEditText = R.styleable.ClearableEditText;
    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    public static final int[] LoadingImageView = R.styleable.LoadingImageView;
    public static final int[] MultiLineEditTextView = R.styleable.MultiLineEditTextView;
    public static final int[] NumberTextView = R.styleable.NumberTextView;
    public static final int[] ScanCodeView = R.styleable.ScanCodeView;
    public static final int[] SettingJumpItem = R.styleable.SettingJumpItem;
    public static final int[] SpecTable = R.styleable.SpecTable;
    public static final int[] SubTitleActionBar = R.styleable.SubTitleActionBar;
    /**
     * These names keep the case of their declare-styleable entries, so actionBar,
     * segmentTabActionBar and dragView start lower-case.
     */
    public static final int[] actionBar = R.styleable.actionBar;
    public static final int[] segmentTabActionBar = R.styleable.segmentTabActionBar;
    public static final int[] dragView = R.styleable.dragView;
}
