// Stand-in for br.com.sapereaude.maskedEditText.MaskedEditText (not served by any registry here): an EditText that lays the typed chars into its app:mask; getRawText() gives them without the mask's literals.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import vn.galrinex.android.R;

public class MaskedEditText extends AppCompatEditText {

    private String mMask;
    private char mCharRepresentation = '#';
    private String mAllowedChars;
    private String mDeniedChars;
    private String mRawText = "";
    private boolean mFormatting;

    public MaskedEditText(Context context) {
        super(context);
        init(null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        String mask = a.getString(R.styleable.MaskedEditText_mask);
        mMask = mask == null || mask.isEmpty() ? null : mask;
        String representation = a.getString(R.styleable.MaskedEditText_char_representation);
        if (representation != null && !representation.isEmpty()) {
            mCharRepresentation = representation.charAt(0);
        }
        mAllowedChars = a.getString(R.styleable.MaskedEditText_allowed_chars);
        mDeniedChars = a.getString(R.styleable.MaskedEditText_denied_chars);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
        format(getText());
    }

    /** The typed chars, without the mask's literals. */
    public String getRawText() {
        return mRawText;
    }

    private boolean isAccepted(char c) {
        if (mMask != null && c != mCharRepresentation && mMask.indexOf(c) >= 0) {
            return false;
        }
        if (mAllowedChars != null && mAllowedChars.indexOf(c) < 0) {
            return false;
        }
        return mDeniedChars == null || mDeniedChars.indexOf(c) < 0;
    }

    /** Re-reads the typed chars from the text and rewrites it in the mask's form, keeping the cursor after the same typed char. */
    private void format(Editable s) {
        if (mFormatting || s == null) {
            return;
        }
        int slots = Integer.MAX_VALUE;
        if (mMask != null) {
            slots = 0;
            for (int i = 0; i < mMask.length(); i++) {
                if (mMask.charAt(i) == mCharRepresentation) {
                    slots++;
                }
            }
        }
        int cursor = Selection.getSelectionEnd(s);
        int rawBeforeCursor = 0;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < s.length() && raw.length() < slots; i++) {
            char c = s.charAt(i);
            if (isAccepted(c)) {
                raw.append(c);
                if (i < cursor) {
                    rawBeforeCursor++;
                }
            }
        }
        mRawText = raw.toString();
        StringBuilder out = new StringBuilder();
        int newCursor = 0;
        if (mMask == null) {
            out.append(raw);
            newCursor = rawBeforeCursor;
        } else {
            int r = 0;
            for (int i = 0; i < mMask.length() && r < raw.length(); i++) {
                char m = mMask.charAt(i);
                if (m == mCharRepresentation) {
                    out.append(raw.charAt(r++));
                    if (r == rawBeforeCursor) {
                        newCursor = out.length();
                    }
                } else {
                    out.append(m);
                }
            }
        }
        if (!out.toString().equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), out);
            mFormatting = false;
        }
        if (cursor >= 0) {
            Selection.setSelection(s, Math.min(newCursor, s.length()));
        }
    }
}
