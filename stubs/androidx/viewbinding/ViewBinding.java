// Stand-in for the unserved androidx.databinding:viewbinding artifact: the interface every
// generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
    /** Returns the outermost view in the associated layout file. */
    View getRoot();
}
