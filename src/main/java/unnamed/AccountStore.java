/*
 * Loads, checks and saves the local account record, which holds a name, a subscription id, the
 * licence acceptance flag, the remember choice and the stored user and password. The constructor
 * runs the whole start-up sequence: it reads the file, asks for licence acceptance if needed, then
 * either opens the setup dialog or checks the id with the frame's verifySubscription. Dialog tasks
 * go through SwingUtilities.invokeAndWait, so the constructor blocks until they finish and must
 * not itself run on the event dispatch thread. Other classes set the package-private fields and
 * then call save, which rewrites the whole file as one line.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.SwingUtilities;

public final class AccountStore
{
    public MainFrame2 frame;
    String name;
    String id;
    String eula;
    String remember;
    /**
     * Holds the plain value once loaded: the constructor decrypts on load and save encrypts on
     * write, so only the file copy is encrypted; the same holds for encryptedPassword.
     */
    String encryptedUser;
    String encryptedPassword;
    private String filePath;
    private String osName;
    /**
     * ISO-8859-1 maps each byte 0-255 to one char and back, so byte arrays survive the trip
     * through a String unchanged in encrypt and decrypt.
     */
    private String charset;
    
    public AccountStore(final MainFrame2 frame) {
        this.frame = null;
        this.name = "";
        this.id = "";
        this.eula = "";
        this.remember = "";
        this.encryptedUser = "";
        this.encryptedPassword = "";
        this.filePath = null;
        this.osName = null;
        this.charset = "ISO-8859-1";
        this.frame = frame;
        this.osName = System.getProperty("os.name");
        // Windows gets a per-user roaming application-data path and every other system a path
        // under Library in the home folder; backslashes in the home path become slashes so the
        // joined path uses one separator.
        if (this.osName.contains("Windows")) {
            this.filePath = System.getProperty("user.home").replace('\\', '/') + "/AppData/Roaming/AcmeSoft/Weightmania Online/wmo.dat";
        }
        else {
            this.filePath = System.getProperty("user.home") + "/Library/Weightmania/wmo.dat";
        }
        final AccountStore accountStore = this;
        // Reads the saved account record; user and password are stored encrypted.
        String lastLine = "";
        try {
            final FileReader in = new FileReader(new File(accountStore.filePath));
            final BufferedReader bufferedreader = new BufferedReader(in);
            String thisLine;
            while ((thisLine = bufferedreader.readLine()) != null) {
                // Lines are joined with no separator, so a record split over several lines parses
                // like one line; as lastLine starts as "", the first line is simply appended.
                lastLine = ((lastLine == null) ? thisLine : (lastLine + thisLine));
            }
            in.close();
            bufferedreader.close();
            if (lastLine != null) {
                new TagParser();
                // If a tag lookup throws, fields read before it keep their new values and the rest
                // keep their defaults.
                try {
                    accountStore.name = TagParser.extractTag(lastLine, "<name>", "</>").trim();
                    accountStore.id = TagParser.extractTag(lastLine, "<id>", "</>").trim();
                    accountStore.eula = TagParser.extractTag(lastLine, "<eula>", "</>").trim();
                    accountStore.remember = TagParser.extractTag(lastLine, "<s>", "</>").trim();
                    accountStore.encryptedUser = TagParser.extractTag(lastLine, "<u>", "</>").trim();
                    accountStore.encryptedPassword = TagParser.extractTag(lastLine, "<p>", "</>").trim();
                }
                catch (Exception ex) {}
                // An empty or undecryptable value becomes "" here.
                accountStore.encryptedUser = accountStore.decrypt(accountStore.encryptedUser);
                accountStore.encryptedPassword = accountStore.decrypt(accountStore.encryptedPassword);
            }
        }
        catch (FileNotFoundException ex) {}
        catch (IOException ex2) {}
        // Anything but "true", in any letter case, counts as not accepted; EulaDialogTask sets the
        // field to "true" only when the dialog reports acceptance.
        if (!this.eula.equalsIgnoreCase("true")) {
            final AccountStore accountStore2 = this;
            final MainFrame2 frame2 = this.frame;
            final EulaDialogTask eulaDialogTask = new EulaDialogTask(accountStore2, frame2);
            try {
                SwingUtilities.invokeAndWait(eulaDialogTask);
            }
            catch (Exception ex3) {}
        }
        // An empty name, as after a missing or unreadable file, goes straight to setup and
        // returns, so the newly entered id is not checked here.
        if (this.name.equals("")) {
            this.showLogin();
            return;
        }
        // verifySubscription is asked here and again below; a reply starting with "noInternet"
        // shows an error and ends the application.
        if (frame.verifySubscription(this.id).startsWith("noInternet")) {
            new ConfirmDialog2(frame, "Weightmania Pro - Error", true, "<html><b>Cannot access server. Please verify your Internet connection, then restart this app.</b></html>").setVisible(true);
            frame.exitApplication(false);
            return;
        }
        // Any reply not starting with "valid" shows an error and reopens setup, which saves the
        // newly entered name and id.
        if (!frame.verifySubscription(this.id).startsWith("valid")) {
            new ConfirmDialog2(frame, "Error", true, "<html><b>Your subscription ID is invalid. Please re-enter your account information.</b></html>").setVisible(true);
            this.showLogin();
        }
    }
    
    /**
     * Runs the setup dialog task on the event dispatch thread and waits for it; exceptions from
     * invokeAndWait are dropped, so the caller cannot tell whether setup ran.
     */
    private void showLogin() {
        final MainFrame2 frame = this.frame;
        final LoginDialogTask loginDialogTask = new LoginDialogTask(this, frame);
        try {
            SwingUtilities.invokeAndWait(loginDialogTask);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Writes the whole record as one line of tags, replacing the file's contents, with eula always
     * written as true. Example: name A, id 7, remember false and empty user and password give
     * <name>A</><id>7</><eula>true</><s>false</><u></><p></>.
     */
    final void save() {
        final String userName = "<name>" + this.name + "</><id>" + this.id + "</><eula>true</><s>" + this.remember + "</><u>" + this.encrypt(this.encryptedUser) + "</><p>" + this.encrypt(this.encryptedPassword) + "</>";
        try {
            final File m = new File(this.filePath);
            // On a first save the parent folders are made from the absolute path, cut at the last
            // backslash on Windows and the last slash elsewhere, then the empty file is created.
            if (!m.exists()) {
                final String japth = m.getAbsolutePath();
                if (this.osName.contains("Windows")) {
                    new File(japth.substring(0, japth.lastIndexOf("\\"))).mkdirs();
                }
                else {
                    new File(japth.substring(0, japth.lastIndexOf("/"))).mkdirs();
                }
                m.createNewFile();
            }
            final FileOutputStream out = new FileOutputStream(m);
            final PrintWriter p = new PrintWriter(out);
            p.println(userName);
            p.close();
            out.close();
        }
        catch (IOException ex3) {
            new ConfirmDialog2(this.frame, "Error", true, "<html><b>Your account information could not be saved.</b></html>").setVisible(true);
        }
    }
    
    // DES-encrypts the value and encodes the result for the settings file; returns "" on failure.
    private String encrypt(final String in) {
        String ret = "";
        // Empty input stays empty without touching the cipher, so an unremembered user or password
        // is written as an empty tag and reads back as "".
        if (!in.equals("")) {
            try {
                // Encrypt and decrypt build the key from the same fixed bytes and charset;
                // changing either one alone makes saved values unreadable.
                final DESKeySpec key = new DESKeySpec("CHANGEME".getBytes(this.charset));
                final SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(key);
                final byte[] instring = in.getBytes(this.charset);
                final Cipher c = Cipher.getInstance("DES");
                // Mode 1 is Cipher.ENCRYPT_MODE; the cipher bytes pass through
                // CompressionCodec.encode before being turned into text.
                c.init(1, sk);
                final byte[] bb = CompressionCodec.encode(c.doFinal(instring));
                ret = new String(bb, this.charset);
            }
            catch (InvalidKeySpecException ex) {}
            catch (UnsupportedEncodingException ex2) {}
            catch (InvalidKeyException ex3) {}
            catch (NoSuchAlgorithmException ex4) {}
            catch (NoSuchPaddingException ex5) {}
            catch (IllegalBlockSizeException ex6) {}
            catch (BadPaddingException ex7) {}
        }
        return ret;
    }
    
    // Reverses encrypt(); returns "" on failure.
    private String decrypt(final String in) {
        String ret = "";
        if (!in.equals("")) {
            try {
                final DESKeySpec key = new DESKeySpec("CHANGEME".getBytes(this.charset));
                final SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(key);
                final Cipher c = Cipher.getInstance("DES");
                // Mode 2 is Cipher.DECRYPT_MODE; the text is turned back into bytes and passed
                // through CompressionCodec.decode before decrypting, reversing the steps of
                // encrypt.
                c.init(2, sk);
                final byte[] orig = c.doFinal(CompressionCodec.decode(in.getBytes(this.charset)));
                ret = new String(orig, this.charset);
            }
            catch (InvalidKeySpecException ex) {}
            catch (InvalidKeyException ex2) {}
            catch (NoSuchAlgorithmException ex3) {}
            catch (NoSuchPaddingException ex4) {}
            catch (IllegalBlockSizeException ex5) {}
            catch (BadPaddingException ex6) {}
            catch (IOException ex7) {}
        }
        return ret;
    }
}
