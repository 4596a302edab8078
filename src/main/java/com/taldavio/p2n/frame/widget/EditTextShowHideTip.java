/*
 * A CheckBox that switches a bound EditText between showing its text and masking it as a password.
 * Binding goes through setupWithEditText, which stores the EditText once and installs a
 * PasswordVisibilityListener on this box. The static overloads look the box up by id and throw for
 * a missing view or a view of another type.
 */
package com.taldavio.p2n.frame.widget;

import android.app.Activity;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

public class EditTextShowHideTip extends CheckBox {
	/**
	 * Set once by setupWithEditText; updateTransformation dereferences it, so a binding must come
	 * first.
	 */
	private EditText editText;

	public EditTextShowHideTip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public EditTextShowHideTip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public EditTextShowHideTip(Context context) {
		super(context);
	}

	/**
	 * Determines whether the text is visible or hidden.
	 */
	final void updateTransformation(boolean visible) {
		// Saved before swapping the transformation method and restored afterwards, so the cursor
		// stays where the user left it.
		final int selectionStart = editText.getSelectionStart();
		if (visible) {
			/* Change input type to Show password */
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			/* Change input type to Hidden password */
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		editText.setSelection(selectionStart);
	}
	/**
	 * 绑定EditText，自动创建
	 */
	public static void setupWithEditText(Activity activity, int id, EditText editText) {
		// The view with this id must be an EditTextShowHideTip, otherwise a RuntimeException is
		// thrown.
		setupWithEditText(activity.findViewById(id), editText);
	}
	/**
	 * 绑定EditText，自动创建
	 */
	public static void setupWithEditText(View parent, int id, EditText editText) {
		setupWithEditText(parent.findViewById(id), editText);
	}
	public static void setupWithEditText(View checkBox, EditText editText) {
		// findViewById returns null when the id is absent, which fails here with its own message.
		if (checkBox == null) {
			throw new RuntimeException("textViewDeleteTip 为空");
		}
		if (checkBox instanceof EditTextShowHideTip) {
			((EditTextShowHideTip)checkBox).setupWithEditText(editText);
		} else {
			throw new RuntimeException("类型不对头");
		}
	}
	/**
	 * 绑定EditText
	 */
	public void setupWithEditText(EditText editText) {
		// Only the first binding counts; a later call with another EditText is ignored and keeps
		// the first listener.
		if (this.editText == null) {
			this.editText = editText;
			setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		}
	}
}
