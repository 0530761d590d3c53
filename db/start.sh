#!/usr/bin/env bash
# Starts Debian's MariaDB server on localhost:3306, lets root in with the empty password dao/Dao.java uses,
# and loads the schema.
set -e
cd "$(dirname "$0")"
mysqladmin ping >/dev/null 2>&1 || service mariadb start
mysql -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('') OR unix_socket"
mysql < client_hotel_festival.sql
