package app.ui;

import com.syteto.videophotocollage.Package.Categories;

/**
 * Type token that carries the Categories type for JSON parsing in LoadCategoriesTask.
 */
public final class CategoriesTypeToken extends uc.a_2<Categories> {}
