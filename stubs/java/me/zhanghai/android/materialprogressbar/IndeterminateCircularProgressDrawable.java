package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for the MaterialProgressBar library, which no registry serves here: material-dialogs'
 * progress dialogs draw it; a plain colour.
 */
public class IndeterminateCircularProgressDrawable extends ColorDrawable {
    public IndeterminateCircularProgressDrawable(Context context) {
        // Fixed colour, never animates.
        super(0xFF9E9E9E);
    }
}
