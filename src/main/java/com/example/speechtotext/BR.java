package com.example.speechtotext;

/**
 * Ids of the data binding variables and bindable properties, as the data binding compiler
 * generates them: _all (every property) is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Must stay in step with InnerBrLookup in DataBinderMapperImpl.
   */
  public static final int languageActivity = 1;
}
