package io.github.galbeto.expandable_textview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int expandAction = com.talnora.liputan6.android.R.attr.expandAction;
    public static final int expandActionColor = com.talnora.liputan6.android.R.attr.expandActionColor;
    public static final int limitedMaxLines = com.talnora.liputan6.android.R.attr.limitedMaxLines;
    public static final int originalText = com.talnora.liputan6.android.R.attr.originalText;

    private attr() {}
  }

  public static final class styleable {
    public static final int ExpandableTextView_expandAction = 0;
    public static final int ExpandableTextView_expandActionColor = 1;
    public static final int ExpandableTextView_limitedMaxLines = 2;
    public static final int ExpandableTextView_originalText = 3;
    public static final int[] ExpandableTextView = {
      attr.expandAction, attr.expandActionColor, attr.limitedMaxLines, attr.originalText
    };

    private styleable() {}
  }
}
