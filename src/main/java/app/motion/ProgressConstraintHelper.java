/*
 * ConstraintLayout helper that holds a progress value along with enabled and reverse flags read
 * from MotionHelper styleable attributes. init is called through ConstraintHelper during
 * construction and sets the flags from XML. setProgress stores the value, then looks up the views
 * this helper references by id in its ConstraintLayout parent; when it references none, it walks
 * every child of its parent instead.
 */
package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public final class ProgressConstraintHelper extends ConstraintHelper implements d_2.c {
    public boolean enabled;
    /**
     * Cache of the referenced views; setProgress reallocates it only when its length no longer
     * matches mCount.
     */
    public View[] helperViews;
    public boolean reverse;
    public float progress;

    public ProgressConstraintHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // d_2.c
    public final void a() {
    }

    @Override // d_2.c
    public final void b() {
    }

    public float getProgress() {
        return this.progress;
    }

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // getIndex returns the styleable index of each attribute actually set in XML, so
            // absent attributes are never visited and their fields stay false.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.enabled = obtainStyledAttributes.getBoolean(index, this.enabled);
                } else if (index == 0) {
                    this.reverse = obtainStyledAttributes.getBoolean(index, this.reverse);
                }
            }
            // Recycling hands the TypedArray back to the shared pool, so it must not be read after
            // this call.
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (this.mCount > 0) {
            // The parent must be a ConstraintLayout, or this cast throws ClassCastException.
            // getViewById returns null for an id that is not in the layout, which leaves a null
            // slot in the array.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.helperViews;
            // For example, with mCount 3 and a cached array of length 3 the array is reused; if
            // the ids shrink to 2, a new array of length 2 is allocated.
            if (viewArr == null || viewArr.length != this.mCount) {
                this.helperViews = new View[this.mCount];
            }
            for (int i = 0; i < this.mCount; i++) {
                this.helperViews[i] = constraintLayout.getViewById(this.mIds[i]);
            }
            for (int i2 = 0; i2 < this.mCount; i2++) {
                View view = this.helperViews[i2];
            }
            return;
        }
        // When there are no referenced ids, the parent only needs to be a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i7 = 0; i7 < childCount; i7++) {
            boolean isHelper = viewGroup.getChildAt(i7) instanceof ProgressConstraintHelper;
        }
    }
}
