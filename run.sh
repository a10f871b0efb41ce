#!/usr/bin/env bash
# ./run.sh [--intent ACTION k=v... | --activity NAME k=v...] [--server URL | --no-server] [--log] [--no-build] [steps...]
# Starts the program: the server stand-in (stubs/server), then the app on the phone stand-in
# (stubs/device, Robolectric), runs the steps and prints each screen; PNGs go to target/screens/.
# Steps and options: the comment at the top of stubs/device/stubdevice/Phone.java. No steps: wait:4000.
set -euo pipefail
cd "$(dirname "$0")"
args=()
for a in "$@"; do [ "$a" = --no-build ] && NO_BUILD=1 || args+=("$a"); done
mkdir -p target
if [ -z "${NO_BUILD:-}" ] || [ ! -f target/test-classes/stubdevice/Phone.class ]; then
  echo "run: building (log: target/run-build.log)"
  ./build.sh -q test-compile >target/run-build.log 2>&1 || { cat target/run-build.log; exit 1; }
fi
if [ ! -s target/device.cp ] || [ pom.xml -nt target/device.cp ]; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/device.cp -Dmdep.includeScope=test -DexcludeTypes=aar
fi
[ ${#args[@]} -gt 0 ] || args=(wait:4000)
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/device.cp)" \
  stubdevice.Phone "${args[@]}"
