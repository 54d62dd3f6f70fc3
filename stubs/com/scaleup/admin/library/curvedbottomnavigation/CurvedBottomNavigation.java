// Stand-in for the curved bottom bar library: the curve is not drawn.
package com.scaleup.admin.library.curvedbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CurvedBottomNavigation extends BottomNavigationView {

    public CurvedBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
