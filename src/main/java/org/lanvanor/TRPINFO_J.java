/*
 * Wraps one native record held by its address and exposes each field through a getter/setter pair
 * that forwards to LanvaNorJNI with that address. Nothing is cached on the Java side, so every
 * read returns whatever the native memory holds at that moment. The public constructor allocates a
 * record and owns it, while the protected constructor wraps an existing address with ownership
 * chosen by the caller. delete frees owned memory at most once and zeroes the address; finalize
 * calls delete as a fallback. After delete, every accessor passes address 0 to native code.
 */
package org.lanvanor;

public class TRPINFO_J {
  /**
   * Native address of the record, where 0 means none or already released; getCPtr also yields 0
   * for a null wrapper.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the memory. For a borrowed address it is false, so
   * delete just drops the reference.
   */
  protected boolean swigCMemOwn;

  /**
   * Allocates nothing itself. When cMemoryOwn is false, the caller must keep cPtr valid for as
   * long as this wrapper is used.
   */
  protected TRPINFO_J(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that it can accept null: LanvaNor.WriteItemJ(null) sends address 0 and a null object
   * to native code instead of throwing here.
   */
  protected static long getCPtr(TRPINFO_J obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The garbage collector calls this on its own thread at an unspecified time, or possibly never.
   * Once delete has already run, the pointer is 0 and this does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and the finalizer cannot both free the record. For
   * example, the first call on an owned record clears the ownership flag, frees the memory and
   * zeroes the pointer, and a second call sees 0 and returns at once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        LanvaNorJNI.delete_TRPINFO_J(swigCPtr);
      }
      // Zeroed for borrowed records too, so the wrapper stops using the address either way.
      swigCPtr = 0;
    }
  }

  /**
   * Flag and number values pass through unchanged; any meaning or range is enforced only on the
   * native side, if at all.
   */
  public void setIsUserCard(int value) {
    LanvaNorJNI.TRPINFO_J_isUserCard_set(swigCPtr, this, value);
  }

  public int getIsUserCard() {
    return LanvaNorJNI.TRPINFO_J_isUserCard_get(swigCPtr, this);
  }

  public void setCheckoutAllowed(int value) {
    LanvaNorJNI.TRPINFO_J_checkoutAllowed_set(swigCPtr, this, value);
  }

  public int getCheckoutAllowed() {
    return LanvaNorJNI.TRPINFO_J_checkoutAllowed_get(swigCPtr, this);
  }

  public void setCheckedOut(int value) {
    LanvaNorJNI.TRPINFO_J_checkedOut_set(swigCPtr, this, value);
  }

  public int getCheckedOut() {
    return LanvaNorJNI.TRPINFO_J_checkedOut_get(swigCPtr, this);
  }

  public void setDeleted(int value) {
    LanvaNorJNI.TRPINFO_J_deleted_set(swigCPtr, this, value);
  }

  public int getDeleted() {
    return LanvaNorJNI.TRPINFO_J_deleted_get(swigCPtr, this);
  }

  public void setNumber(int value) {
    LanvaNorJNI.TRPINFO_J_number_set(swigCPtr, this, value);
  }

  public int getNumber() {
    return LanvaNorJNI.TRPINFO_J_number_get(swigCPtr, this);
  }

  public void setNumberOfParts(int value) {
    LanvaNorJNI.TRPINFO_J_numberOfParts_set(swigCPtr, this, value);
  }

  public int getNumberOfParts() {
    return LanvaNorJNI.TRPINFO_J_numberOfParts_get(swigCPtr, this);
  }

  public void setPartNumber(int value) {
    LanvaNorJNI.TRPINFO_J_partNumber_set(swigCPtr, this, value);
  }

  public int getPartNumber() {
    return LanvaNorJNI.TRPINFO_J_partNumber_get(swigCPtr, this);
  }

  public void setMediaFormat(int value) {
    LanvaNorJNI.TRPINFO_J_mediaFormat_set(swigCPtr, this, value);
  }

  public int getMediaFormat() {
    return LanvaNorJNI.TRPINFO_J_mediaFormat_get(swigCPtr, this);
  }

  public void setAfi(int value) {
    LanvaNorJNI.TRPINFO_J_afi_set(swigCPtr, this, value);
  }

  public int getAfi() {
    return LanvaNorJNI.TRPINFO_J_afi_get(swigCPtr, this);
  }

  public void setDsfid(int value) {
    LanvaNorJNI.TRPINFO_J_dsfid_set(swigCPtr, this, value);
  }

  public int getDsfid() {
    return LanvaNorJNI.TRPINFO_J_dsfid_get(swigCPtr, this);
  }

  public void setErrorCode(int value) {
    LanvaNorJNI.TRPINFO_J_errorCode_set(swigCPtr, this, value);
  }

  public int getErrorCode() {
    return LanvaNorJNI.TRPINFO_J_errorCode_get(swigCPtr, this);
  }

  /**
   * Both directions go through native code on every call, so two getUID calls can differ if native
   * code changed the field in between.
   */
  public void setUID(String value) {
    LanvaNorJNI.TRPINFO_J_uID_set(swigCPtr, this, value);
  }

  public String getUID() {
    return LanvaNorJNI.TRPINFO_J_uID_get(swigCPtr, this);
  }

  public void setItemID(String value) {
    LanvaNorJNI.TRPINFO_J_itemID_set(swigCPtr, this, value);
  }

  public String getItemID() {
    return LanvaNorJNI.TRPINFO_J_itemID_get(swigCPtr, this);
  }

  public void setCountryID(String value) {
    LanvaNorJNI.TRPINFO_J_countryID_set(swigCPtr, this, value);
  }

  public String getCountryID() {
    return LanvaNorJNI.TRPINFO_J_countryID_get(swigCPtr, this);
  }

  public void setLibraryID(String value) {
    LanvaNorJNI.TRPINFO_J_libraryID_set(swigCPtr, this, value);
  }

  public String getLibraryID() {
    return LanvaNorJNI.TRPINFO_J_libraryID_get(swigCPtr, this);
  }

  public void setBranchID(String value) {
    LanvaNorJNI.TRPINFO_J_branchID_set(swigCPtr, this, value);
  }

  public String getBranchID() {
    return LanvaNorJNI.TRPINFO_J_branchID_get(swigCPtr, this);
  }

  public void setDepartmentID(String value) {
    LanvaNorJNI.TRPINFO_J_departmentID_set(swigCPtr, this, value);
  }

  public String getDepartmentID() {
    return LanvaNorJNI.TRPINFO_J_departmentID_get(swigCPtr, this);
  }

  public void setSignature(String value) {
    LanvaNorJNI.TRPINFO_J_signature_set(swigCPtr, this, value);
  }

  public String getSignature() {
    return LanvaNorJNI.TRPINFO_J_signature_get(swigCPtr, this);
  }

  public void setLocation(String value) {
    LanvaNorJNI.TRPINFO_J_location_set(swigCPtr, this, value);
  }

  public String getLocation() {
    return LanvaNorJNI.TRPINFO_J_location_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    LanvaNorJNI.TRPINFO_J_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return LanvaNorJNI.TRPINFO_J_title_get(swigCPtr, this);
  }

  public void setIsbn(String value) {
    LanvaNorJNI.TRPINFO_J_isbn_set(swigCPtr, this, value);
  }

  public String getIsbn() {
    return LanvaNorJNI.TRPINFO_J_isbn_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and owns it, so delete or finalize will free it. It can then be
   * passed to LanvaNor.GetItemJ or the WriteItemJ methods.
   */
  public TRPINFO_J() {
    this(LanvaNorJNI.new_TRPINFO_J(), true);
  }

}
