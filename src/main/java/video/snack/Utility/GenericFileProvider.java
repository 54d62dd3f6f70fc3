/*
 * Subclasses FileProvider without changes, giving the app its own provider class name.
 */
package video.snack.Utility;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
