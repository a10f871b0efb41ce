package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.Categories;

public final class CategoriesTypeToken extends uc.a_2<Categories> {
}
