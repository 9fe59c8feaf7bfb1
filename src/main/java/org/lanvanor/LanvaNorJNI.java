/*
 * Declares the native entry points through which the Java side reaches the reader and the per-item
 * record. Their bodies live in the native library that is loaded when the class is initialized.
 * Each record field has a set/get pair that takes the record's native address as a long, plus the
 * Java wrapper that owns it. The remaining methods create and free a record and drive the reader
 * session: open, close, count, fetch, check out, check in, write and look up error text. Callers
 * take the address from TRPINFO_J.getCPtr, so a deleted or null record arrives here as address 0.
 */
package org.lanvanor;

public class LanvaNorJNI {
  static {
    // Runs once, on the first use of the class, and resolves "lanvanor" against java.library.path
    // using the platform's file naming. If the library cannot be found, an UnsatisfiedLinkError
    // aborts class initialization, and every later use of LanvaNorJNI fails with
    // NoClassDefFoundError.
    System.loadLibrary("lanvanor");
  }

  /**
   * In every accessor, jarg1 is the record's native address and jarg1_ is its Java wrapper.
   * Passing the wrapper keeps it reachable for the length of the native call, so its finalizer
   * cannot free the memory while the call is still using the address. Integer fields cross as
   * plain int, with no range check on this side.
   */
  public final static native void TRPINFO_J_isUserCard_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_isUserCard_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_checkoutAllowed_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_checkoutAllowed_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_checkedOut_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_checkedOut_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_deleted_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_deleted_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_number_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_number_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_numberOfParts_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_numberOfParts_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_partNumber_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_partNumber_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_mediaFormat_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_mediaFormat_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_afi_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_afi_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_dsfid_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_dsfid_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_errorCode_set(long jarg1, TRPINFO_J jarg1_, int jarg2);
  public final static native int TRPINFO_J_errorCode_get(long jarg1, TRPINFO_J jarg1_);
  /**
   * String fields cross as java.lang.String, and the native side does any conversion to and from
   * its own representation.
   */
  public final static native void TRPINFO_J_uID_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_uID_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_itemID_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_itemID_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_countryID_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_countryID_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_libraryID_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_libraryID_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_branchID_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_branchID_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_departmentID_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_departmentID_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_signature_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_signature_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_location_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_location_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_title_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_title_get(long jarg1, TRPINFO_J jarg1_);
  public final static native void TRPINFO_J_isbn_set(long jarg1, TRPINFO_J jarg1_, String jarg2);
  public final static native String TRPINFO_J_isbn_get(long jarg1, TRPINFO_J jarg1_);
  /**
   * new_TRPINFO_J returns the address of a freshly allocated record, which TRPINFO_J's public
   * constructor takes ownership of. delete_TRPINFO_J frees that address, and TRPINFO_J.delete
   * calls it at most once per owned address by zeroing its pointer afterwards.
   */
  public final static native long new_TRPINFO_J();
  public final static native void delete_TRPINFO_J(long jarg1);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes keep overloads apart: the first form takes no configuration
   * file name and the second takes one. LanvaNor picks between them through its own same-named
   * overloads.
   */
  public final static native int OpenReaderJ__SWIG_0();
  public final static native int OpenReaderJ__SWIG_1(String jarg1);
  public final static native int CloseReaderJ__SWIG_0();
  public final static native int CloseReaderJ__SWIG_1(String jarg1);
  /**
   * Record-taking calls use the same address-plus-wrapper pairing as the accessors.
   * WriteItemJ__SWIG_0 takes only the record, while WriteItemJ__SWIG_1 also takes an item index.
   */
  public final static native int GetItemJ(int jarg1, long jarg2, TRPINFO_J jarg2_);
  public final static native int GetNumberOfItemsJ();
  public final static native int CheckoutItemJ(int jarg1);
  public final static native int CheckinItemJ(int jarg1);
  public final static native int WriteItemJ__SWIG_0(long jarg1, TRPINFO_J jarg1_);
  public final static native int WriteItemJ__SWIG_1(int jarg1, long jarg2, TRPINFO_J jarg2_);
  public final static native int WriteMediaPackageJ(long jarg1, TRPINFO_J jarg1_);
  /**
   * Maps an int error code to its message text.
   */
  public final static native String GetErrorMessageJ(int jarg1);
}
