#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory, after
# maven-dependency-plugin wrote target/aars.txt (every AAR of the resolved graph, class-path order).
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes, so javac, kotlinc and
#     surefire see the library classes with no class-path configuration at all;
#  2. runs Debian's aapt 1 (framework-res of API 29) over the app's and all AARs' res/:
#     target/generated-sources/r/<app package>/R.java (Maven compiles it) and target/resources.ap_;
#     every library package that has resources gets a small R whose nested classes extend the
#     app's (androidx.appcompat.R$attr extends <app>.R$attr), which is all the AARs' bytecode needs;
#  3. writes target/test-classes/com/android/tools/test_config.properties, which points
#     Robolectric (binary resources mode) at the manifest and resources.ap_.
# Needs: apt-get install aapt android-framework-res unzip   (perl, sed: always on Debian)
set -euo pipefail
T=target
X=$T/aar                                   # unpacked AARs
GEN=$T/generated-sources/r
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "android-prep: needs 'apt-get install aapt android-framework-res unzip'" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

S=(-S src/main/res)      # resource dirs, highest priority first: the app, then AARs in class-path order
LIBPKGS=()               # packages of AARs that have an R.txt (= need an R class)
IFS=: read -ra AARS < "$T/aars.txt" || true
i=0
for a in "${AARS[@]}"; do
  [ -f "$a" ] || continue
  d=$X/$((i++))-$(basename "$a" .aar)
  unzip -qo "$a" -d "$d" -x 'jni/*' 'lint.jar' 'annotations.zip' 2>/dev/null
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null
  done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && LIBPKGS+=("$(pkg_of "$d/AndroidManifest.xml")")
done

# AAR resources are built for aapt2 and a newer framework. Make them digestible for aapt 1
# (API 29), in the unpacked copies only:
#  - <macro> (aapt2 only, material >= 1.6): inline every @macro/name, drop the definitions
#  - <id name="x"/> shorthand (activity, lifecycle): -> <item type="id" name="x"/>
#  - ="@id/x" -> ="@+id/x" (aapt 1 rejects references to ids declared further down)
#  - <dimen>30%</dimen> -> <item type="dimen" format="fraction"> ("Fraction types not allowed")
#  - format="..." on android: attributes in <declare-styleable> (constraintlayout: "already defined")
#  - android:lStar (API 31; androidx.core >= 1.7, material): becomes the plain attribute
#    android_lStar, so R.styleable.*_android_lStar still exists; android:lStar="..." is dropped
# Directories -v30 and up are skipped by aapt (--max-res-version 29) as they use API 31+ resources.
find "$X" -path '*/res/*' -name '*.xml' -print0 | perl -0 -e '
  my @f = <STDIN>; chomp @f; my (%m, %t);
  for my $f (@f) { local $/; open my $h, "<", $f or die; $t{$f} = <$h>;
    $m{$1} = $2 while $t{$f} =~ m{<macro name="([^"]+)">(.*?)</macro>}gs; }
  for my $f (@f) { my $s = $t{$f};
    for (1..5) { $s =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; }
    $s =~ s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
    $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{="\@id/}{="\@+id/}g;
    $s =~ s{<dimen name="([^"]+)">([-\d.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $s =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    $s =~ s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    $s =~ s{"android:lStar"}{"android_lStar"}g;
    $s =~ s{\s+android:lStar="[^"]*"}{}g;
    $s =~ s{\s*<item name="android:lStar">[^<]*</item>}{}g;
    if ($s ne $t{$f}) { open my $h, ">", $f or die; print $h $s; } }'
mkdir -p "$X/shim/res/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$X/shim/res/values/shim.xml"
S+=(-S "$X/shim/res")

# The compile set (the pom's sourceDirectory): links to every file of src/main/java less the files
# the pom's <excludes> name; kotlin-maven-plugin has no excludes, so kotlinc and javac both read this.
rm -rf "$T/compile-set"; mkdir -p "$T/compile-set"
cp -rs "$PWD/src/main/java/." "$T/compile-set/"
sed -n 's|^ *<exclude>\(.*\)</exclude>.*|\1|p' pom.xml | while read -r f; do rm -f "$T/compile-set/$f"; done

PKG=$(pkg_of "$MANIFEST")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
  -M "$MANIFEST" "${S[@]}" "${ASSETS[@]}" -I "$FRAMEWORK_RES" -J "$GEN" -F "$T/resources.ap_"

# Library R classes. aapt's --extra-packages would write a full copy of the 3 MB R.java for
# each of the ~35 packages (100 MB of source, +25 s of compiling); subclasses are enough,
# as the JVM resolves getstatic androidx/appcompat/R$attr.x through the superclass.
APP_R=$GEN/${PKG//.//}/R.java
sed -i 's/^    public static final class /    public static class /' "$APP_R"
TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${LIBPKGS[@]}" | sort -u); do
  [ -n "$p" ] && [ "$p" != "$PKG" ] || continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "    public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF
echo "android-prep: ${#AARS[@]} AARs unpacked; R for $PKG and $(printf '%s\n' "${LIBPKGS[@]}" | sort -u | grep -c .) library packages"
