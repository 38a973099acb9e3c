/*
 * hide runs a 300 ms translation that moves the panel up by its own height and hands the end of
 * the animation to HidePanelAnimationListener. State saving wraps the base state in SavedState,
 * which carries one shown flag written to the parcel as 1 or 0 after the base fields. Restoring
 * maps the flag to VISIBLE or GONE, so a panel saved while INVISIBLE comes back GONE.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides up out of sight and is then hidden. Whether it is shown survives the
 * activity's recreation.
 */
public final class SlidingPanel extends LinearLayout {

	public SlidingPanel(Context context) {
		super(context);
	}

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void hide() {
		// Only y moves, from 0 to -1.0 of the panel's own height, so the panel ends just above its
		// laid-out position.
		Animation slide = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		slide.setDuration(300);
		slide.setAnimationListener(new HidePanelAnimationListener(this));
		startAnimation(slide);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.shown = getVisibility() == View.VISIBLE;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Hierarchy state is saved and restored only for views with an id, so a panel without one
		// never reaches this method.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		setVisibility(saved.shown ? View.VISIBLE : View.GONE);
	}

	static final class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		boolean shown;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			// Read after the base fields, in the same order that writeToParcel wrote them.
			shown = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(shown ? 1 : 0);
		}
	}
}
