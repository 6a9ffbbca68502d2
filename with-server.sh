#!/usr/bin/env bash
# Builds and starts the server stand-in (stubs/server) on a free port, runs `mvn <args>` with
# -Dconverter.api pointing at it, stops it, and exits with Maven's status.
set -u
cd "$(dirname "$0")"
mvn -q -f stubs/server/pom.xml package -DskipTests || exit 1
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1",0)); print(s.getsockname()[1])')
data=$(mktemp -d)
java -jar stubs/server/target/converter-server.jar "$port" "$data" > stubs/server/target/server.log 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null; rm -rf "$data"' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.2; done
mvn "$@" -Dconverter.api="http://127.0.0.1:$port/api/"
