#!/usr/bin/env bash
# Starts the app (README): builds, then runs it under Robolectric against the server stand-in,
# taking steps from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >&2 </dev/null
exec java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
  -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.io=ALL-UNNAMED \
  org.junit.runner.JUnitCore com.template.jzzp.StartApp
