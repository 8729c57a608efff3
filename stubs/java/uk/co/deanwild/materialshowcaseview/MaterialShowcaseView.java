// Stands in for MaterialShowcaseView: a one-time overlay that circles a target view with a title, text and dismiss label.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private static final String PREFS_NAME = "material_showcaseview_prefs";
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mDismiss;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMaskColour = 0xDD000000;
    private int mShapePadding;
    private View mTarget;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        mTitle = text(box, 24);
        mTitle.setId(R.id.tv_title);
        mContent = text(box, 16);
        mDismiss = text(box, 18);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // In this stub a tap anywhere on the overlay dismisses it, while the library by default
        // dismisses only through the dismiss label unless dismiss-on-touch is turned on.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private static TextView text(LinearLayout box, int sizeSp) {
        TextView view = new TextView(box.getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        box.addView(view);
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mMaskColour);
        if (mTarget != null) {
            int[] own = new int[2];
            int[] target = new int[2];
            getLocationInWindow(own);
            mTarget.getLocationInWindow(target);
            float radius = Math.max(mTarget.getWidth(), mTarget.getHeight()) / 2f + mShapePadding;
            canvas.drawCircle(target[0] - own[0] + mTarget.getWidth() / 2f,
                    target[1] - own[1] + mTarget.getHeight() / 2f, radius, mHolePaint);
        }
        canvas.restoreToCount(layer);
    }

    public void dismiss() {
        // Removes the overlay at once with no fade-out, unlike the library, which animates the
        // dismissal by default.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private final MaterialShowcaseView mView;
        private String mSingleUseId;

        public Builder(Activity activity) {
            mActivity = activity;
            mView = new MaterialShowcaseView(activity);
        }

        public Builder setShapePadding(int padding) {
            mView.mShapePadding = padding;
            return this;
        }

        public Builder setTarget(View target) {
            mView.mTarget = target;
            return this;
        }

        public Builder setTitleText(int textRes) {
            mView.mTitle.setText(textRes);
            return this;
        }

        public Builder setContentText(int textRes) {
            mView.mContent.setText(textRes);
            return this;
        }

        public Builder setDismissText(int textRes) {
            mView.mDismiss.setText(textRes);
            return this;
        }

        public Builder setMaskColour(int colour) {
            mView.mMaskColour = colour;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            mSingleUseId = showcaseId;
            return this;
        }

        /** Adds the overlay to the window unless a single-use showcase with this id was shown before. */
        public MaterialShowcaseView show() {
            SharedPreferences prefs = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (mSingleUseId == null || !prefs.getBoolean(mSingleUseId, false)) {
                if (mSingleUseId != null) {
                    prefs.edit().putBoolean(mSingleUseId, true).apply();
                }
                ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return mView;
        }
    }
}
