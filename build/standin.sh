#!/usr/bin/env bash
# Makes what the stand-in content server needs: a certificate for the three host names the app
# calls (a keystore the test and start JVMs also trust), and a hosts file pointing them here.
# Usage: standin.sh <maven target dir>
set -euo pipefail
target=$1
mkdir -p "$target"
printf '127.0.0.1 api.feedhost.example api.taboola.com feedhost.example\n' > "$target/hosts"
if [ ! -s "$target/standin.jks" ]; then
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=api.feedhost.example -ext SAN=dns:api.feedhost.example,dns:api.taboola.com,dns:feedhost.example \
        -keystore "$target/standin.jks" -storetype JKS -storepass standin -keypass standin -noprompt 2>/dev/null
fi
