package app.callbacks;

import com.google.gson.reflect.TypeToken;

import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson;

// Captures ThreeDDetailLyson as a generic type argument.
public final class ThreeDDetailPager extends TypeToken<ThreeDDetailLyson> {
}
