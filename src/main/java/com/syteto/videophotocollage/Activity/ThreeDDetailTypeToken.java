package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson;

/** Token for parsing ThreeDDetailLyson JSON via Gson. */

public final class ThreeDDetailTypeToken extends TypeToken<ThreeDDetailLyson> {

}
