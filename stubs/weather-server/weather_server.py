#!/usr/bin/env python3
"""Stand-in weather server for the launcher's weather page (app.weather.WeatherPage).

This is NOT a real weather service. It is a small local HTTP server (Python 3 standard library
only) that answers the current-weather query the app makes, in the JSON shape the app parses,
from the fixed table of cities in cities.json next to this file. The values there are made up
(in degrees Celsius) and never change; there is no forecast, no API key and no outside network.

    GET /data/2.5/weather?q=<city>&units=<metric|imperial|standard>

  200 {"cod": 200, "name": "London", "sys": {"country": "GB"},
       "weather": [{"main": "Clouds"}], "main": {"temp": 11.6}}
      units=metric gives degrees Celsius, imperial degrees Fahrenheit, standard (or none) kelvin.
  404 {"cod": "404", "message": "city not found"}      the city is not in cities.json
  400 {"cod": "400", "message": "..."}                 q missing or units unknown

The city is matched without regard to case or surrounding spaces.

Start:  python3 stubs/weather-server/weather_server.py [--host 127.0.0.1] [--port 8765] [--data FILE]
It prints "weather-server listening on http://HOST:PORT" once it is ready (--port 0 picks a free port).
The app reads the server address from the string resource weather_server_url
(http://127.0.0.1:8765/data/2.5/weather); the preference pref_key__weather_server_url overrides it.
"""

import argparse
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PATH = "/data/2.5/weather"


def load_cities(path):
    with open(path, encoding="utf-8") as f:
        rows = json.load(f)
    return {row["name"].strip().lower(): row for row in rows}


def convert(temp_c, units):
    """Returns the temperature in the unit asked, or None for an unknown unit."""
    if units == "metric":
        return round(temp_c, 2)
    if units == "imperial":
        return round(temp_c * 9 / 5 + 32, 2)
    if units in ("", "standard"):
        return round(temp_c + 273.15, 2)
    return None


def answer(cities, query):
    """Returns (status, body) for the query string of a weather request."""
    params = parse_qs(query)
    city = params.get("q", [""])[0].strip()
    units = params.get("units", [""])[0].strip().lower()
    if not city:
        return 400, {"cod": "400", "message": "Nothing to geocode"}
    row = cities.get(city.lower())
    if row is None:
        return 404, {"cod": "404", "message": "city not found"}
    temp = convert(row["temp_c"], units)
    if temp is None:
        return 400, {"cod": "400", "message": "unknown units: " + units}
    return 200, {
        "cod": 200,
        "name": row["name"],
        "sys": {"country": row["country"]},
        "weather": [{"main": row["condition"]}],
        "main": {"temp": temp},
    }


def make_handler(cities):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            if url.path.rstrip("/") != PATH:
                status, body = 404, {"cod": "404", "message": "Internal error: unknown path"}
            else:
                status, body = answer(cities, url.query)
            data = json.dumps(body).encode("utf-8")
            self.send_response(status)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def log_message(self, fmt, *args):
            sys.stderr.write("weather-server: " + (fmt % args) + "\n")

    return Handler


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Stand-in weather server for the launcher.")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(here, "cities.json"))
    args = parser.parse_args()
    server = ThreadingHTTPServer((args.host, args.port), make_handler(load_cities(args.data)))
    host, port = server.server_address[:2]
    print("weather-server listening on http://%s:%d" % (host, port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
