package oracle.uml.v2.xmi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLTextField;

import org.junit.After;

/**
 * Drives the wizards' windows on screen as a user does, and collects what the IDE's message log
 * (standard output) shows. The test classes extend it so that no window outlives its test.
 */
public class UiDriver {
  /**
   * Shared by every test in the JVM and never cleared, so callers take its length as a mark and
   * look only after it.
   */
  private static final ByteArrayOutputStream s_output = new ByteArrayOutputStream();

  static {
    // Bytes still reach the original output as well; FilterOutputStream routes array writes
    // through write(int), so overriding this one method captures every byte.
    System.setOut(new PrintStream(new FilterOutputStream(System.out) {
      public void write(int b) throws IOException {
        super.write(b);
        // Writers and output() lock the same buffer, so a read never sees a half-appended byte
        // run.
        synchronized (s_output) {
          s_output.write(b);
        }
      }
    }, true));
  }

  /** Closes every window a test left open, failed or not, so that the next test starts clean. */
  @After
  public void closeWindows() throws Exception {
    onEDT(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
  }

  static String output() {
    synchronized (s_output) {
      return s_output.toString(StandardCharsets.UTF_8);
    }
  }

  /** A context whose project is a new empty folder. */
  static Context newContext() throws IOException {
    Context context = Context.newIdeContext();
    // Each call makes a new temporary folder, so tests never share a project.
    context.setProject(new Project(Files.createTempDirectory("project").toUri().toURL()));
    return context;
  }

  static File projectFile(Context context, String path) throws Exception {
    return new File(new File(context.getProject().getURL().toURI()), path);
  }

  /** Calls a wizard on the event thread, as the IDE's menu does. */
  static CompletableFuture<Boolean> invoke(Supplier<Boolean> wizard) {
    CompletableFuture<Boolean> result = new CompletableFuture<Boolean>();
    // If the wizard throws, the future never completes and result() fails after its timeout.
    SwingUtilities.invokeLater(() -> result.complete(wizard.get()));
    return result;
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls every 20 ms and gives up after 1000 polls, about 20 seconds.
    for (int i = 0; !condition.getAsBoolean(); i++) {
      if (i == 1000) {
        throw new AssertionError("timed out");
      }
      Thread.sleep(20);
    }
  }

  static Window findWindow(String title) {
    for (Window window : Window.getWindows()) {
      // Only dialogs and frames carry titles; other windows never match.
      String windowTitle = (window instanceof Dialog) ? ((Dialog)window).getTitle() : (window instanceof Frame) ? ((Frame)window).getTitle() : null;
      // Disposed or hidden windows can stay in getWindows(), so only showing ones count.
      if (window.isShowing() && title.equals(windowTitle)) {
        return window;
      }
    }
    return null;
  }

  static Window window(String title) throws InterruptedException {
    waitFor(() -> findWindow(title) != null);
    // Looked up again because waitFor returns nothing; it is null if the window closed in between.
    return findWindow(title);
  }

  /** @return the first component of the type whose text is the given one, or any when text is null */
  static <T extends Component> T find(Component component, Class<T> type, String text) {
    // Depth-first, the component before its children; text is read only from buttons and labels,
    // so other types match only when text is null.
    if (type.isInstance(component)) {
      String componentText = (component instanceof AbstractButton) ? ((AbstractButton)component).getText()
                           : (component instanceof JLabel) ? ((JLabel)component).getText() : null;
      if (text == null || text.equals(componentText)) {
        return type.cast(component);
      }
    }
    if (component instanceof Container) {
      for (Component child : ((Container)component).getComponents()) {
        T found = find(child, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static void onEDT(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
  }

  /** Presses a button without waiting, since it may open a modal dialog. */
  static void press(Window window, String text) {
    AbstractButton button = find(window, AbstractButton.class, text);
    // A missing button throws NullPointerException here, on the calling thread, because the method
    // reference evaluates its receiver at once.
    SwingUtilities.invokeLater(button::doClick);
  }

  static void select(Window window, String text, boolean selected) throws Exception {
    onEDT(() -> find(window, AbstractButton.class, text).setSelected(selected));
  }

  static void setLocation(Window dialog, String location) throws Exception {
    onEDT(() -> find(dialog, URLTextField.class, null).setText(location));
  }

  static String getLocation(Window dialog) throws Exception {
    String[] text = new String[1];
    // The one-element array carries the value out of the lambda run on the event thread.
    onEDT(() -> text[0] = find(dialog, URLTextField.class, null).getText());
    return text[0];
  }

  /** Presses OK in the message window of that title and waits until the dialog behind it is back. */
  static void dismiss(String title) throws Exception {
    press(window(title), "OK");
    waitFor(() -> findWindow(title) == null);
    // The empty run waits until events queued before it, such as the closing of the message, are
    // handled.
    onEDT(() -> {});
  }

  static boolean result(CompletableFuture<Boolean> invoked) throws Exception {
    // A wizard that never returns fails the test with TimeoutException after 20 seconds.
    return invoked.get(20, TimeUnit.SECONDS);
  }

  /**
   * Waits until the message log shows one of the texts after the given mark, then for the
   * worker's finished() on the event thread.
   */
  static void awaitOutput(int mark, String... texts) throws Exception {
    // The substring from the mark keeps messages of earlier tests from matching.
    waitFor(() -> Arrays.stream(texts).anyMatch(output().substring(mark)::contains));
    // The export and import workers run on threads named with this prefix; none may still be
    // alive.
    waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("UML XMI")));
    onEDT(() -> {});
  }
}
