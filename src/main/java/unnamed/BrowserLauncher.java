/*
 * Opens a URL in the system browser by starting a platform command: rundll32 on Windows, the open
 * command everywhere else.
 */
package unnamed;

import java.io.IOException;

public final class BrowserLauncher {
	public static void openUrl(String url) {
		String command = null;
		String osName = System.getProperty("os.name");
		try {
			if (osName.contains("Windows")) {
				command = "rundll32 url.dll,FileProtocolHandler " + url;
				// The URL is its own argument, so spaces in it are not split; the command string
				// only feeds the error message.
				Runtime.getRuntime().exec(new String[] { "rundll32", "url.dll,FileProtocolHandler", url });
			} else {
				command = "open " + url;
				Runtime.getRuntime().exec(new String[] { "open", url });
			}
		} catch (IOException iOException) {
			System.err.println("Could not invoke browser, command=" + command);
			System.err.println("Caught: " + iOException);
		}
	}
}
