#!/bin/sh
# Stands in for the feed hosts' real TLS certificates: makes a self-signed key store for
# FeedServer and a trust store holding its certificate for the client JVM.
# Usage: make-keys.sh <out dir>
set -e
OUT="${1:?usage: make-keys.sh <out dir>}"
mkdir -p "$OUT"
KS="$OUT/feed-keystore.p12"
TS="$OUT/feed-truststore.p12"
CRT="$OUT/feed-cert.pem"
if [ ! -f "$KS" ]; then
  keytool -genkeypair -alias feed -keyalg RSA -keysize 2048 -storetype PKCS12 \
    -keystore "$KS" -storepass changeit -dname CN=feed -validity 3650 \
    -ext SAN=dns:wallpaper-api.example,dns:api.example,dns:catalog.example,dns:wallpaper-feed.example,dns:localhost,ip:127.0.0.1 \
    >/dev/null 2>&1
  rm -f "$TS" "$CRT"
fi
if [ ! -f "$CRT" ]; then
  keytool -exportcert -rfc -alias feed -keystore "$KS" -storepass changeit -file "$CRT" >/dev/null 2>&1
fi
if [ ! -f "$TS" ]; then
  keytool -importcert -noprompt -alias feed -file "$CRT" -storetype PKCS12 \
    -keystore "$TS" -storepass changeit >/dev/null 2>&1
fi
