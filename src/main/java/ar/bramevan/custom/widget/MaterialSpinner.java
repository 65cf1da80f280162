package ar.bramevan.custom.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner whose first row is a hint once a hint is set (setHint, or a layout's android:prompt); without
 * one its rows are the adapter's. With a hint, selection positions count the hint row: 0 is "nothing
 * chosen" and item i of the adapter sits at position i + 1 (getSelectedItemPosition / setSelection).
 * getItemAtPosition and the item-selected listener use adapter indexes, -1 being the hint.
 * getSelectedItem is null on position 0, the hint row or, without a hint, the caller's own first
 * ("choose") row.
 * getAdapter returns the adapter that was set, except while the rows' change is told to the spinner
 * (AdapterView then counts getAdapter()'s rows, which must include the hint row, or the last row could
 * no longer be chosen). An error text is shown on the selected view and
 * turns the bottom line red until it is cleared with setError(null).
 */
public class MaterialSpinner extends AppCompatSpinner {

    private static final Object HINT_TAG = new Object();

    private SpinnerAdapter mAdapter;
    private CharSequence mHint;
    private CharSequence mError;
    private int mHintColor = Color.GRAY;
    private int mBaseColor = Color.GRAY;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** True while the hint adapter tells the spinner that its rows changed. */
    private boolean mNotifyingRows;

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // A layout's android:prompt is the hint row's text.
        if (getPrompt() != null) {
            mHint = getPrompt();
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter == null ? null : new HintAdapter(adapter));
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return mNotifyingRows ? super.getAdapter() : mAdapter;
    }

    @Override
    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public Object getSelectedItem() {
        int position = getSelectedItemPosition() - (mHint != null ? 1 : 0);
        return getSelectedItemPosition() > 0 ? getItemAtPosition(position) : null;
    }

    @Override
    public Object getItemAtPosition(int position) {
        if (position == INVALID_POSITION) {
            return mHint;
        }
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return null;
        }
        return mAdapter.getItem(position);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(Math.max(position, 0));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, mHint != null ? position - 1 : position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /** Back to the hint row, without error. */
    public void reset() {
        setError(null);
        setSelection(0);
    }

    public CharSequence getHint() {
        return mHint;
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
        refresh();
    }

    public void setHintColor(int color) {
        mHintColor = color;
        refresh();
    }

    public void setBaseColor(int color) {
        mBaseColor = color;
        invalidate();
    }

    public void setArrowColor(int color) {
        setSupportBackgroundTintList(ColorStateList.valueOf(color));
    }

    public CharSequence getError() {
        return mError;
    }

    public void setError(CharSequence error) {
        mError = error;
        applyError();
        invalidate();
    }

    public void setError(int resId) {
        setError(getContext().getString(resId));
    }

    private void refresh() {
        if (getAdapter() != null) {
            ((BaseAdapter) super.getAdapter()).notifyDataSetChanged();
        }
    }

    private void applyError() {
        View selected = getSelectedView();
        if (selected instanceof TextView && !TextUtils.equals(((TextView) selected).getError(), mError)) {
            ((TextView) selected).setError(mError);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mError != null) {
            applyError();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLinePaint.setColor(mError != null ? Color.RED : mBaseColor);
        float y = getHeight() - mLinePaint.getStrokeWidth();
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mLinePaint);
    }

    /** Puts the hint row in front of the adapter's rows; the hint row is hidden in the drop-down. */
    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter mInner;

        HintAdapter(SpinnerAdapter inner) {
            mInner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mInner.getCount() + (mHint != null ? 1 : 0);
        }

        @Override
        public void notifyDataSetChanged() {
            mNotifyingRows = true;
            try {
                super.notifyDataSetChanged();
            } finally {
                mNotifyingRows = false;
            }
        }

        /** The adapter's index of a row, -1 being the hint row. */
        private int inner(int position) {
            return mHint != null ? position - 1 : position;
        }

        @Override
        public Object getItem(int position) {
            return inner(position) == -1 ? mHint : mInner.getItem(inner(position));
        }

        @Override
        public long getItemId(int position) {
            return inner(position) == -1 ? INVALID_ROW_ID : mInner.getItemId(inner(position));
        }

        @Override
        public boolean hasStableIds() {
            return mInner.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (inner(position) == -1) {
                return hintView(parent);
            }
            return mInner.getView(inner(position), reusable(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (inner(position) == -1) {
                View empty = new View(parent.getContext());
                empty.setTag(HINT_TAG);
                empty.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return empty;
            }
            return mInner.getDropDownView(inner(position), reusable(convertView), parent);
        }

        private View reusable(View convertView) {
            return convertView != null && convertView.getTag() == HINT_TAG ? null : convertView;
        }

        private View hintView(ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_item, parent, false);
            view.setTag(HINT_TAG);
            view.setText(mHint);
            view.setTextColor(mHintColor);
            return view;
        }
    }
}
