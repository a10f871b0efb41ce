/*
 * Gives Gson the Categories type, because an empty TypeToken subclass keeps its type argument for
 * reading at runtime.
 */
package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Categories;

public final class CategoriesTypeToken extends TypeToken<Categories> {
}
