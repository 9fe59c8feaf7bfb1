/*
 * Exercises the LanvaNor reader calls against a field file in a temporary folder, where each line
 * is one tag as tab-separated key=value pairs. Each test then reads that file back to see what the
 * calls wrote. Most tests open the reader through a cfg file whose field setting names that file.
 * The AfterEach close clears the open state that all calls share, so the next test can open again.
 * A status of 0 or a count is compared directly, and negative codes are compared through the text
 * GetErrorMessageJ gives for them.
 */
package org.lanvanor;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LanvaNorTest {
  /**
   * Tag lines in the field format; BOOK and CARD carry no checkedOut pair, and CARD carries no
   * checkoutAllowed pair.
   */
  static final String BOOK = "uID=U1\titemID=B1\ttitle=Book\tcheckoutAllowed=1\tafi=0x07";
  static final String DISC = "uID=U2\titemID=D1\ttitle=Disc\tcheckoutAllowed=1\tcheckedOut=1\tafi=0xC2";
  static final String CARD = "uID=U3\titemID=C1\tisUserCard=1";

  @TempDir Path dir;

  @AfterEach
  void closeReader() {
    // Runs after every test, including those that never opened the reader; there the close returns
    // the "reader not open" code, which is ignored.
    LanvaNor.CloseReaderJ();
  }

  /** Writes the field file and a cfg file naming it by a relative path; returns the cfg path. */
  String field(String... tags) throws IOException {
    Files.write(dir.resolve("field.txt"), List.of(tags));
    // The field is named only as "field.txt", and these tests pass with the working folder
    // elsewhere, so the open resolves that name against the cfg file's folder.
    return Files.writeString(dir.resolve("reader.cfg"), "# stand-in reader\nfield=field.txt\n").toString();
  }

  String open(String... tags) throws IOException {
    String cfg = field(tags);
    assertEquals(0, LanvaNor.OpenReaderJ(cfg));
    return cfg;
  }

  /**
   * Splits the given line of the field file at the first '=' of each pair, so "afi=0xC2" gives key
   * "afi" and value "0xC2", while the tests expect values that the library wrote back as decimal
   * text.
   */
  Map<String, String> tag(int item) throws IOException {
    Map<String, String> fields = new HashMap<>();
    for (String pair : Files.readAllLines(dir.resolve("field.txt")).get(item).split("\t")) {
      fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
    }
    return fields;
  }

  static void assertError(String text, int status) {
    assertEquals(text, LanvaNor.GetErrorMessageJ(status));
  }

  @Test
  void opensAndClosesWithCfgFile() throws IOException {
    String cfg = open(BOOK);
    // The close succeeds when it names the cfg the reader was opened with;
    // openingTwiceOrClosingAnotherCfgFails shows that another name fails.
    assertEquals(0, LanvaNor.CloseReaderJ(cfg));
    assertEquals(0, LanvaNor.OpenReaderJ(cfg));
    assertEquals(0, LanvaNor.CloseReaderJ());
  }

  @Test
  void opensWithDefaultCfgInWorkingFolder() throws IOException {
    field(BOOK, CARD);
    Path cfg = Path.of("lanvanor.cfg");
    // This cfg uses an absolute field path because it lives in the working folder, not in dir; the
    // finally removes it so later default opens do not find it.
    Files.writeString(cfg, "field=" + dir.resolve("field.txt") + "\n");
    try {
      assertEquals(0, LanvaNor.OpenReaderJ());
      assertEquals(2, LanvaNor.GetNumberOfItemsJ());
    } finally {
      Files.delete(cfg);
    }
  }

  @Test
  void countsTagsLyingInFieldNow() throws IOException {
    open(BOOK, DISC, CARD);
    assertEquals(3, LanvaNor.GetNumberOfItemsJ());
    // Rewriting the file while the reader is open changes the count, so each count call reads the
    // field anew.
    Files.write(dir.resolve("field.txt"), List.of(BOOK));
    assertEquals(1, LanvaNor.GetNumberOfItemsJ());
  }

  @Test
  void readsItemIntoStruct() throws IOException {
    open(BOOK, CARD);
    TRPINFO_J info = new TRPINFO_J();
    // Stale values are preset to show that GetItemJ overwrites them: the card's missing title
    // comes back as "" and errorCode comes back as 0.
    info.setErrorCode(5);
    info.setTitle("stale");
    assertEquals(0, LanvaNor.GetItemJ(1, info));
    assertAll(
        () -> assertEquals("U3", info.getUID()),
        () -> assertEquals("C1", info.getItemID()),
        () -> assertEquals("", info.getTitle()),
        () -> assertEquals(1, info.getIsUserCard()),
        () -> assertEquals(0, info.getErrorCode()));
    assertEquals(0, LanvaNor.GetItemJ(0, info));
    assertEquals(0x07, info.getAfi());
    info.delete();
  }

  @Test
  void checksItemOut() throws IOException {
    open(CARD, BOOK);
    assertEquals(0, LanvaNor.CheckoutItemJ(1));
    // After checkout, afi reads back as 194, the decimal text of 0xC2, and the untouched CARD line
    // now has checkedOut=0.
    assertEquals("1", tag(1).get("checkedOut"));
    assertEquals(String.valueOf(0xC2), tag(1).get("afi"));
    assertEquals("0", tag(0).get("checkedOut"));
  }

  @Test
  void checksItemIn() throws IOException {
    open(DISC);
    assertEquals(0, LanvaNor.CheckinItemJ(0));
    assertEquals("0", tag(0).get("checkedOut"));
    assertEquals(String.valueOf(0x07), tag(0).get("afi"));
  }

  static TRPINFO_J newItem() {
    TRPINFO_J info = new TRPINFO_J();
    // The write tests show this uID is ignored, because each tag keeps its own uID.
    info.setUID("forged");
    info.setItemID("N1");
    info.setTitle("New");
    info.setNumberOfParts(2);
    return info;
  }

  @Test
  void writesTheSingleTagKeepingItsUid() throws IOException {
    open(BOOK);
    assertEquals(0, LanvaNor.WriteItemJ(newItem()));
    assertEquals("U1", tag(0).get("uID"));
    assertEquals("N1", tag(0).get("itemID"));
    // No checkoutAllowed was set on the struct, so the written tag gets 0.
    assertEquals("0", tag(0).get("checkoutAllowed"));
  }

  @Test
  void writesTagByNumber() throws IOException {
    open(BOOK, DISC);
    assertEquals(0, LanvaNor.WriteItemJ(1, newItem()));
    assertEquals("New", tag(1).get("title"));
    assertEquals("U2", tag(1).get("uID"));
    assertEquals("Book", tag(0).get("title"));
  }

  @Test
  void writesMediaPackageNumberingParts() throws IOException {
    open(BOOK, DISC);
    // numberOfParts is 2 and there are two tags, so tag i gets partNumber i+1 and keeps its uID
    // U(i+1).
    assertEquals(0, LanvaNor.WriteMediaPackageJ(newItem()));
    for (int i = 0; i < 2; i++) {
      assertEquals("N1", tag(i).get("itemID"));
      assertEquals(String.valueOf(i + 1), tag(i).get("partNumber"));
      assertEquals("U" + (i + 1), tag(i).get("uID"));
    }
  }

  @Test
  void textOfErrorCode() {
    assertEquals("no error", LanvaNor.GetErrorMessageJ(0));
    assertError("reader not open", LanvaNor.CloseReaderJ());
  }

  @Test
  void everyJobOnClosedReaderFails() {
    TRPINFO_J info = new TRPINFO_J();
    assertAll(
        () -> assertError("reader not open", LanvaNor.GetNumberOfItemsJ()),
        () -> assertError("reader not open", LanvaNor.GetItemJ(0, info)),
        () -> assertError("reader not open", LanvaNor.CheckoutItemJ(0)),
        () -> assertError("reader not open", LanvaNor.CheckinItemJ(0)),
        () -> assertError("reader not open", LanvaNor.WriteItemJ(info)),
        () -> assertError("reader not open", LanvaNor.WriteItemJ(0, info)),
        () -> assertError("reader not open", LanvaNor.WriteMediaPackageJ(info)));
  }

  @Test
  void missingCfgOrFieldSettingLeavesReaderClosed() throws IOException {
    String cfgError = "configuration file missing or without field setting";
    assertError(cfgError, LanvaNor.OpenReaderJ(dir.resolve("none.cfg").toString()));
    Path noField = Files.writeString(dir.resolve("empty.cfg"), "port=1\n");
    assertError(cfgError, LanvaNor.OpenReaderJ(noField.toString()));
    // Both cfg failures give the same text and leave the reader closed.
    assertError("reader not open", LanvaNor.GetNumberOfItemsJ());
  }

  @Test
  void openingTwiceOrClosingAnotherCfgFails() throws IOException {
    String cfg = open(BOOK);
    assertError("reader already open", LanvaNor.OpenReaderJ(cfg));
    assertError("reader not open", LanvaNor.CloseReaderJ("other.cfg"));
    // The refused second open and the refused close leave the first open reader working.
    assertEquals(1, LanvaNor.GetNumberOfItemsJ());
  }

  @Test
  void itemOutsideFieldFails() throws IOException {
    open(BOOK, DISC);
    TRPINFO_J info = new TRPINFO_J();
    // With two tags, valid items are 0 and 1, so both 2 and -1 are refused.
    assertAll(
        () -> assertError("no such item", LanvaNor.GetItemJ(2, info)),
        () -> assertError("no such item", LanvaNor.CheckoutItemJ(-1)),
        () -> assertError("no such item", LanvaNor.CheckinItemJ(2)),
        () -> assertError("no such item", LanvaNor.WriteItemJ(2, info)));
  }

  @Test
  void refusedWritesLeaveFieldUnchanged() throws IOException {
    open(CARD, DISC);
    List<String> before = Files.readAllLines(dir.resolve("field.txt"));
    TRPINFO_J info = newItem();
    // Three parts against two tags trips the package check, and the same two tags also trip the
    // single-tag check.
    info.setNumberOfParts(3);
    assertAll(
        () -> assertError("checkout not allowed", LanvaNor.CheckoutItemJ(0)),
        () -> assertError("not exactly one tag in the field", LanvaNor.WriteItemJ(info)),
        () -> assertError("number of tags in the field differs from numberOfParts",
            LanvaNor.WriteMediaPackageJ(info)));
    // Checkout of CARD fails because it has no checkoutAllowed; none of the three refusals touched
    // the file.
    assertEquals(before, Files.readAllLines(dir.resolve("field.txt")));
  }

  @Test
  void unknownErrorCodeIsNamed() {
    // For an unknown code, the message includes the code itself.
    assertEquals("unknown error code -99", LanvaNor.GetErrorMessageJ(-99));
  }
}
