package org.lanvanor;

/**
 * Static entry points. Each call forwards straight to the native method and returns its int status
 * unchanged; GetErrorMessageJ turns that code into text.
 */
public class LanvaNor {

/**
  \brief Open connection to the reader.

  \sa CloseReaderJ
  */
  public static int OpenReaderJ() {
    return LanvaNorJNI.OpenReaderJ__SWIG_0();
  }


/**
  \brief Open connection to the reader.

  \param szCfgFile name of configuration file

  \sa CloseReaderJ
  */
  public static int OpenReaderJ(String szCfgFile) {
    return LanvaNorJNI.OpenReaderJ__SWIG_1(szCfgFile);
  }


/**
  \brief Close connection to the reader.

  \sa OpenReaderJ
  */
  public static int CloseReaderJ() {
    return LanvaNorJNI.CloseReaderJ__SWIG_0();
  }

  public static int CloseReaderJ(String szCfgFile) {
    return LanvaNorJNI.CloseReaderJ__SWIG_1(szCfgFile);
  }

  /**
   * A null rTrpInfoJ is sent as native pointer 0. The wrapper object is passed too, so it stays
   * reachable for the length of the call.
   */
  public static int GetItemJ(int item, TRPINFO_J rTrpInfoJ) {
    return LanvaNorJNI.GetItemJ(item, TRPINFO_J.getCPtr(rTrpInfoJ), rTrpInfoJ);
  }

  public static int GetNumberOfItemsJ() {
    return LanvaNorJNI.GetNumberOfItemsJ();
  }

  public static int CheckoutItemJ(int item) {
    return LanvaNorJNI.CheckoutItemJ(item);
  }

  public static int CheckinItemJ(int item) {
    return LanvaNorJNI.CheckinItemJ(item);
  }

  public static int WriteItemJ(TRPINFO_J rTrpInfoJ) {
    return LanvaNorJNI.WriteItemJ__SWIG_0(TRPINFO_J.getCPtr(rTrpInfoJ), rTrpInfoJ);
  }

  public static int WriteItemJ(int item, TRPINFO_J rTrpInfoJ) {
    return LanvaNorJNI.WriteItemJ__SWIG_1(item, TRPINFO_J.getCPtr(rTrpInfoJ), rTrpInfoJ);
  }

  public static int WriteMediaPackageJ(TRPINFO_J rTrpInfoJ) {
    return LanvaNorJNI.WriteMediaPackageJ(TRPINFO_J.getCPtr(rTrpInfoJ), rTrpInfoJ);
  }


/**
  \brief Get error message corresponding to specified error code
  */
  public static String GetErrorMessageJ(int errorCode) {
    return LanvaNorJNI.GetErrorMessageJ(errorCode);
  }

}
