package com.taldavio.p2n.frame.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * "Clear" tip bound to an input: it shows while the input has focus and text, and a tap on it
 * empties the input (then runs the extra listener, if one was given).
 */
public class TextViewDeleteTip extends TextView implements View.OnClickListener {
	private TextView textView;
	private View.OnClickListener extraListener;

	public TextViewDeleteTip(Context context) {
		super(context);
	}

	public TextViewDeleteTip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewDeleteTip(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static void setupWithTextView(Activity activity, int id, TextView textView) {
		setupWithTextView(activity, id, textView, null);
	}

	/**
	 * Throws a RuntimeException when the id finds no view, or finds a view of another type. The
	 * listener is stored even when the tip is already bound, so a second call replaces the
	 * listener but keeps the first input.
	 */
	public static void setupWithTextView(Activity activity, int id, TextView textView, View.OnClickListener listener) {
		View tip = activity.findViewById(id);
		if (tip == null) {
			throw new RuntimeException("textViewDeleteTip 为空");
		}
		if (tip instanceof TextViewDeleteTip) {
			((TextViewDeleteTip) tip).extraListener = listener;
			((TextViewDeleteTip) tip).setupWithTextView(textView);
		} else {
			throw new RuntimeException("类型不对头");
		}
	}

	/**
	 * Only the first bind counts; later calls with another TextView are ignored.
	 */
	public void setupWithTextView(TextView textView) {
		if (this.textView == null) {
			this.textView = textView;
			textView.setOnFocusChangeListener(new DeleteTipFocusListener(this));
			textView.addTextChangedListener(new DeleteTipTextWatcher(this));
			// The tip is its own click handler, so any listener set on it earlier is replaced.
			setOnClickListener(this);
			refreshDeleteIcon();
		}
	}

	/**
	 * Needs a bound input.
	 */
	void refreshDeleteIcon() {
		boolean show = textView.hasFocus() && textView.length() > 0;
		// GONE rather than INVISIBLE, so a hidden tip takes no room in the layout.
		setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The extra listener runs after the input is already empty, and it receives the tip as v.
		textView.setText("");
		if (extraListener != null) {
			extraListener.onClick(v);
		}
	}
}
