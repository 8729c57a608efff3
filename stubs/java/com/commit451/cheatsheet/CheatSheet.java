// Stands in for commit451's CheatSheet: a long press on a view shows its label in a toast beside it.
package com.commit451.cheatsheet;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class CheatSheet {
    public static void setup(View view, final int textRes) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                Toast toast = Toast.makeText(v.getContext(), textRes, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.START, location[0], location[1] + v.getHeight());
                toast.show();
                return true;
            }
        });
    }
}
