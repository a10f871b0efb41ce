/*
 * Gson type token whose getType() describes Categories for Gson.fromJson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Categories;

public final class CategoriesTypeToken extends TypeToken<Categories> {}
