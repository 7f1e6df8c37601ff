package co.meldalix.android;

/** Binding variable ids, as the data-binding compiler numbers them and the binding classes use them. */
public class BR {
  /**
   * Ids must stay distinct. 0 is _all, which stands for every property at once.
   */
  public static final int _all = 0;
  public static final int commentInputBinding = 1;
  public static final int item = 2;
  public static final int stickerListUiIntentListener = 3;
  public static final int uiIntentListener = 4;
  public static final int uiState = 5;
  public static final int vm = 6;
}
