/*
 * Lists the persisted model and operation classes and, when run as a standalone Java program, has
 * ORMLite write their table configuration to ormlite_config.txt. The file covers only the classes
 * named in CLASSES, so a new persisted type must be added there and the program run again.
 */
import com.cyneria.edergi.library.operation.FolioArchive;
import com.cyneria.edergi.library.operation.FolioDownload;
import com.cyneria.edergi.library.operation.FolioUpdate;
import com.cyneria.edergi.library.operation.SectionDownload;
import com.cyneria.edergi.library.operation.SectionUpdate;
import com.cyneria.edergi.library.preview.FolioPreviewRecord;
import com.cyneria.edergi.model.Article;
import com.cyneria.edergi.model.Folio;
import com.cyneria.edergi.model.OtherFolioPart;
import com.cyneria.edergi.model.Section;
import com.cyneria.edergi.model.Subscription;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

/*
 * Viewer ORMLite config writer.
 */

public class ViewerDatabaseConfigUtil extends OrmLiteConfigUtil {

    // Database classes
    private static final Class<?>[] CLASSES = new Class[] {

        FolioPreviewRecord.class, // Folio info for preview purposes
        Folio.class,
        Article.class,
        Section.class,
        OtherFolioPart.class,
        SectionDownload.class,
        FolioDownload.class,
        FolioUpdate.class,
        FolioArchive.class,
        SectionUpdate.class,
        Subscription.class
    };

    public static void main(String[] args) throws Exception {
       // Runs outside the app; the first argument names the output file and the array decides
       // which classes are described.
       writeConfigFile("ormlite_config.txt", CLASSES);
   }
}
