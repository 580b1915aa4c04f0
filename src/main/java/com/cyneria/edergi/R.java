package com.cyneria.edergi;

public final class R {

	public static final class styleable {

		/**
		 * Includes the following attributes:
		 * <ul>
		 * <li>{@link #AppTheme_progressBarStyle progressBarStyle}</li>
		 * </ul>
		 * 
		 * @see #AppTheme_progressBarStyle
		 */
		public static final int[] AppTheme = { 2130771968 };
		/**
		 * <code>progressBarStyle</code>
		 */
		public static final int AppTheme_progressBarStyle = 0;

		/**
		 * Attributes that can be used with a CoverGridView.
		 * <ul>
		 * <li>{@link #CoverGridView_android_horizontalSpacing android:horizontalSpacing}</li>
		 * <li>{@link #CoverGridView_android_verticalSpacing android:verticalSpacing}</li>
		 * </ul>
		 * 
		 * @see #CoverGridView_android_horizontalSpacing
		 * @see #CoverGridView_android_verticalSpacing
		 */
		public static final int[] CoverGridView = { 16843028, 16843029 };
		/**
		 * <code>android:horizontalSpacing</code>
		 * 
		 * @attr name android:horizontalSpacing
		 */
		public static final int CoverGridView_android_horizontalSpacing = 0;
		/**
		 * <code>android:verticalSpacing</code>
		 * 
		 * @attr name android:verticalSpacing
		 */
		public static final int CoverGridView_android_verticalSpacing = 1;

		/**
		 * Attributes that can be used with a CoverTextView.
		 * <ul>
		 * <li>{@link #CoverTextView_darkColor darkColor}</li>
		 * <li>{@link #CoverTextView_defaultColor defaultColor}</li>
		 * <li>{@link #CoverTextView_font font}</li>
		 * <li>{@link #CoverTextView_highlightColor highlightColor}</li>
		 * </ul>
		 * 
		 * @see #CoverTextView_darkColor
		 * @see #CoverTextView_defaultColor
		 * @see #CoverTextView_font
		 * @see #CoverTextView_highlightColor
		 */
		public static final int[] CoverTextView = { 2130771970, 2130771971, 2130771972, 2130771973 };
		/**
		 * <code>darkColor</code>
		 */
		public static final int CoverTextView_darkColor = 3;
		/**
		 * <code>defaultColor</code>
		 */
		public static final int CoverTextView_defaultColor = 1;
		/**
		 * <code>font</code>
		 */
		public static final int CoverTextView_font = 0;
		/**
		 * <code>highlightColor</code>
		 */
		public static final int CoverTextView_highlightColor = 2;

		/**
		 * Attributes that can be used with a CoverView.
		 * <ul>
		 * <li>{@link #CoverView_selector selector}</li>
		 * </ul>
		 * 
		 * @see #CoverView_selector
		 */
		public static final int[] CoverView = { 2130771969 };
		/**
		 * <code>selector</code>
		 */
		public static final int CoverView_selector = 0;

		/**
		 * Attributes that can be used with a ProgressBar.
		 * 
		 * @see #ProgressBar_indeterminate
		 * @see #ProgressBar_indeterminateBehavior
		 * @see #ProgressBar_indeterminateDrawable
		 * @see #ProgressBar_indeterminateDuration
		 * @see #ProgressBar_indeterminateOnly
		 * @see #ProgressBar_interpolator
		 * @see #ProgressBar_max
		 * @see #ProgressBar_maxHeight
		 * @see #ProgressBar_maxWidth
		 * @see #ProgressBar_minHeight
		 * @see #ProgressBar_minWidth
		 * @see #ProgressBar_mirrorForRtl
		 * @see #ProgressBar_progress
		 * @see #ProgressBar_progressDrawable
		 * @see #ProgressBar_secondaryProgress
		 */
		public static final int[] ProgressBar = { 2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
				2130771979, 2130771980, 2130771981, 2130771982, 2130771983,
				2130771984, 2130771985, 2130771986, 2130771987, 2130771988 };
		/**
		 * <code>indeterminate</code>: whether to put the progress bar in indeterminate mode.
		 */
		public static final int ProgressBar_indeterminate = 3;
		/**
		 * <code>indeterminateBehavior</code>: indeterminate progress state behavior.
		 */
		public static final int ProgressBar_indeterminateBehavior = 8;
		/**
		 * <code>indeterminateDrawable</code>: drawable used for the indeterminate mode.
		 */
		public static final int ProgressBar_indeterminateDrawable = 5;
		/**
		 * <code>indeterminateDuration</code>: time in milliseconds to move from one side of the indeterminate
		 * indicator to the other.
		 */
		public static final int ProgressBar_indeterminateDuration = 7;
		/**
		 * <code>indeterminateOnly</code>
		 */
		public static final int ProgressBar_indeterminateOnly = 4;
		/**
		 * <code>interpolator</code>: interpolator used for smooth transitions.
		 */
		public static final int ProgressBar_interpolator = 13;
		/**
		 * <code>max</code>: the maximum value the progress can take.
		 */
		public static final int ProgressBar_max = 0;
		/**
		 * <code>maxHeight</code>: optional maximum height for this view.
		 */
		public static final int ProgressBar_maxHeight = 12;
		/**
		 * <code>maxWidth</code>: optional maximum width for this view.
		 */
		public static final int ProgressBar_maxWidth = 10;
		/**
		 * <code>minHeight</code>: optional minimum height for this view.
		 */
		public static final int ProgressBar_minHeight = 11;
		/**
		 * <code>minWidth</code>: optional minimum width for this view.
		 */
		public static final int ProgressBar_minWidth = 9;
		/**
		 * <code>mirrorForRtl</code>: whether the drawable is mirrored when its layout direction is RTL.
		 */
		public static final int ProgressBar_mirrorForRtl = 14;
		/**
		 * <code>progress</code>: the default progress value, between 0 and max.
		 */
		public static final int ProgressBar_progress = 1;
		/**
		 * <code>progressDrawable</code>: drawable used for the progress mode.
		 */
		public static final int ProgressBar_progressDrawable = 6;
		/**
		 * <code>secondaryProgress</code>: the secondary progress value, between 0 and max.
		 */
		public static final int ProgressBar_secondaryProgress = 2;
	};
}
