#!/usr/bin/env bash
# Installs PostgreSQL when it is missing, starts it, creates the role and database that
# src/main/resources/client.cfg names and loads asegurado.sql. Safe to run twice.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
setting() { sed -n "s/^$1=//p" "$here/../resources/client.cfg"; }
user=$(setting USER_ID) password=$(setting USER_PASSWORD) database=$(setting DB_URL | sed 's|.*/||')
if ! dpkg -s postgresql >/dev/null 2>&1; then
   apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
service postgresql start
until runuser -u postgres -- pg_isready -q; do sleep 1; done
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -v user="$user" -v password="$password" -v database="$database" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'user', :'password')
 WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user') \gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'database', :'user')
 WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'database') \gexec
SQL
PGPASSWORD="$password" PGOPTIONS=--client-min-messages=warning psql -q -h localhost -U "$user" -d "$database" -v ON_ERROR_STOP=1 -f "$here/asegurado.sql"
