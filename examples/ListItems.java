import org.lanvanor.LanvaNor;
import org.lanvanor.TRPINFO_J;

/** Lists the items lying on the reader whose cfg file is the first argument. */
public class ListItems {
  public static void main(String[] args) {
    if (report(LanvaNor.OpenReaderJ(args[0])) != 0) return;
    int count = report(LanvaNor.GetNumberOfItemsJ());
    System.out.println(Math.max(count, 0) + " items");
    TRPINFO_J info = new TRPINFO_J();
    for (int i = 0; i < count; i++) {
      if (report(LanvaNor.GetItemJ(i, info)) == 0) {
        System.out.println(info.getItemID() + "\t" + info.getTitle() + "\tcheckedOut=" + info.getCheckedOut());
      }
    }
    info.delete();
    report(LanvaNor.CloseReaderJ());
  }

  /** Prints the text of an error status; a count or 0 passes through silently. */
  static int report(int status) {
    if (status < 0) System.out.println("error " + status + ": " + LanvaNor.GetErrorMessageJ(status));
    return status;
  }
}
