/*
 * Runs ViewerDatabaseConfigUtil as a separate JVM in a temporary working folder. It then checks
 * that the config file the program writes names exactly the expected tables. The child process
 * gets the test's own classpath and console, and the test waits for it to exit before reading the
 * file.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ViewerDatabaseConfigUtilTest {

    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    @Test
    public void writesTheConfigOfEveryTable() throws Exception {
        // The program writes into the res/raw folder below the directory it runs in.
        File raw = new File(_folder.getRoot(), "res/raw");
        raw.mkdirs();
        // A separate process is needed because the program writes relative to its working
        // directory, and a running JVM cannot change its own.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "ViewerDatabaseConfigUtil")
                .directory(_folder.getRoot()).inheritIO().start();
        // A non-zero exit fails here, before any attempt to read the file.
        assertEquals(0, process.waitFor());

        String config = new String(Files.readAllBytes(new File(raw, "ormlite_config.txt").toPath()),
                StandardCharsets.UTF_8);
        TreeSet<String> tables = new TreeSet<String>();
        // Multiline mode lets ^ and $ match at each line, and \w+ keeps names made of letters,
        // digits and underscores. The TreeSet drops repeats and ignores order.
        Matcher matcher = Pattern.compile("(?m)^tableName=(\\w+)$").matcher(config);
        while (matcher.find()) {
            tables.add(matcher.group(1));
        }
        // The whole set is compared, so one extra or one missing table fails the test.
        assertEquals(new TreeSet<String>(Arrays.asList("article", "folio", "folioarchive", "foliodownload",
                "foliopreviewrecord", "folioupdate", "otherfoliopart", "section", "sectiondownload", "sectionupdate",
                "subscription")), tables);
    }
}
