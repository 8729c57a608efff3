/*
 * A quantity stepper: a LinearLayout inflates plus and minus FontButtons around a FontTextView
 * that shows an integer count. Each click changes mCount, refreshes the display and spoken
 * announcement through setCounter, then reports the direction and new value to the optional
 * listener. setCount refreshes the display the same way but never calls the listener. When
 * negatives are off, the count stops at 0 and the minus button shows a remove symbol at a count of
 * 1. The symbols and button tints come from XML attributes, with built-in defaults for the
 * symbols.
 */
package io.getpivot.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.commit451.easel.Easel;
import com.ovenbits.fontviews.FontButton;
import com.ovenbits.fontviews.FontTextView;

public class ItemCounterView extends LinearLayout {

    public interface ItemCounterListener {

        /** Listener for when the counter value is changed via +/- clicks
         *
         * @param counterView instance of this class
         * @param isAdd true if the counter value was increased by 1, false if it
         *              was decreased by 1
         * @param counter the counter's value after the click has been handled
         */
        void onItemCountChanged(ItemCounterView counterView, boolean isAdd, int counter);

    }

    private FontTextView mCountTextView;

    private FontButton mAddButton;
    private FontButton mSubtractOrRemoveButton;

    private ItemCounterListener mListener;

    /**
     * Starts at 0, but init never calls setCounter. The count text keeps whatever the layout holds
     * until setCount or a click.
     */
    private int mCount;
    /** Whether or not negative values are allowed for this counter. */
    private boolean mAllowNegative;

    // symbols
    private String mSubtractSymbol;
    /**
     * Replaces the subtract symbol on the minus button when the count is exactly 1 and negatives
     * are not allowed.
     */
    private String mRemoveSymbol;

    // button tints
    private int mAddButtonTint;
    /**
     * A tint of 0 means none: init applies each tint only when it is nonzero.
     */
    private int mSubtractButtonTint;

    public ItemCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.pivot_ui_item_counter, this);
        mAddButton = (FontButton) findViewById(R.id.plus);
        mSubtractOrRemoveButton = (FontButton) findViewById(R.id.minus);
        mCountTextView = (FontTextView) findViewById(R.id.count);

        mAddButton.setOnClickListener(mOnPlusClickListener);
        mSubtractOrRemoveButton.setOnClickListener(mOnMinusClickListener);

        String addSymbol = "+";
        mSubtractSymbol = "\u2212"; // minus
        mRemoveSymbol = "\u00D7"; // multiplication symbol

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemCounterView);

            // Negatives are off by default, and also when the view has no attributes.
            mAllowNegative = typedArray.getBoolean(R.styleable.ItemCounterView_allowNegative, false);

            if (typedArray.hasValue(R.styleable.ItemCounterView_addSymbol)) {
                addSymbol = typedArray.getString(R.styleable.ItemCounterView_addSymbol);
            }

            if (typedArray.hasValue(R.styleable.ItemCounterView_subtractSymbol)) {
                mSubtractSymbol = typedArray.getString(R.styleable.ItemCounterView_subtractSymbol);
            }

            if (typedArray.hasValue(R.styleable.ItemCounterView_removeSymbol)) {
                mRemoveSymbol = typedArray.getString(R.styleable.ItemCounterView_removeSymbol);
            }

            mAddButtonTint = typedArray.getColor(R.styleable.ItemCounterView_addButtonTint, 0);
            mSubtractButtonTint = typedArray.getColor(R.styleable.ItemCounterView_subtractButtonTint, 0);

            typedArray.recycle();
        }

        mAddButton.setText(addSymbol);
        // The minus button always starts with the subtract symbol, whatever the count. The first
        // setCounter call picks the remove symbol if the count is 1.
        mSubtractOrRemoveButton.setText(mSubtractSymbol);

        if (mAddButtonTint != 0) {
            Easel.setTint(mAddButton, mAddButtonTint, mAddButtonTint);
        }
        if (mSubtractButtonTint != 0) {
            Easel.setTint(mSubtractOrRemoveButton, mSubtractButtonTint, mSubtractButtonTint);
        }
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Accepts any value, even a negative one when negatives are not allowed. Only the click
     * handlers enforce the floor of 0.
     */
    public void setCount(int count) {
        mCount = count;
        setCounter();
    }

    private void setCounter() {
        mCountTextView.setText(String.valueOf(mCount));
        // With negatives off, a count of 1 shows the remove symbol and 2 or 0 shows the subtract
        // symbol. With negatives on, the subtract symbol is always shown.
        if (mCount == 1 && !mAllowNegative) {
            mSubtractOrRemoveButton.setText(mRemoveSymbol);
        } else {
            mSubtractOrRemoveButton.setText(mSubtractSymbol);
        }

        // Runs on every update, including setCount, so each change is read aloud by accessibility
        // services.
        mCountTextView.announceForAccessibility(getContext().getString(R.string.quantity_change_value, mCount));
    }

    public void setItemCountListener(ItemCounterListener listener) {
        mListener = listener;
    }

    private OnClickListener mOnPlusClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // No upper limit is enforced; incrementing past Integer.MAX_VALUE wraps to a negative
            // value.
            mCount++;
            setCounter();

            if (mListener != null) {
                mListener.onItemCountChanged(ItemCounterView.this, true, mCount);
            }
        }
    };

    private final OnClickListener mOnMinusClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mAllowNegative) {
                mCount--;
            } else {
                // Floors at 0: 1 becomes 0 and 0 stays 0. With negatives allowed, 0 becomes -1.
                mCount = mCount == 0 ? 0 : mCount - 1;
            }
            setCounter();

            if (mListener != null) {
                // Fires even when the count did not change, for example a minus tap at 0 reports
                // false and 0.
                mListener.onItemCountChanged(ItemCounterView.this, false, mCount);
            }
        }
    };
}
