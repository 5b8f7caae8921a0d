/*
 * Holds integer constants, one per binding variable name, with _all as 0 and the other names
 * numbered one through seven.
 */
package com.talnora.liputan6.android;

public class BR {
  public static final int _all = 0;

  public static final int VM = 1;

  public static final int imageUrl = 7;

  public static final int installPromptVisible = 2;

  public static final int viewModel = 3;

  public static final int vidioInstalledState = 4;

  public static final int isFailedToLoad = 5;

  public static final int retryCallback = 6;
}
