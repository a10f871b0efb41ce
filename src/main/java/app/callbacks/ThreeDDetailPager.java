package app.callbacks;

import app.reflect.TypeHolder;

import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson;

// Captures ThreeDDetailLyson as a generic type argument.
public final class ThreeDDetailPager extends TypeHolder<ThreeDDetailLyson> {
}
