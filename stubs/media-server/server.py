#!/usr/bin/env python3
"""Stand-in media server for running the app by hand: no registry serves the real server, so
this small program answers the calls the app makes, computed from a library file.

    python3 stubs/media-server/server.py --port 8096 --library stubs/media-server/library.json

It listens on 127.0.0.1 only and logs one line per request: method, path with query, and whether
the request was authorised.
"""
import argparse
import json
import os
import re
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
IMAGE = os.path.join(HERE, "primary.png")
STREAM = os.path.join(HERE, "stream.bin")


class Library:
    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            data = json.load(f)
        self.users = {u["id"]: u for u in data["users"]}
        self.items = {i["Id"]: i for i in data["items"]}
        self.tokens = {}  # token -> user id

    def authenticate(self, name, password):
        for user in self.users.values():
            if user["name"] == name and user["password"] == password:
                token = secrets.token_hex(16)
                self.tokens[token] = user["id"]
                return user, token
        return None, None

    def views(self):
        return [i for i in self.items.values() if i["Type"] == "CollectionFolder"]

    def children(self, parent_id, types):
        return [i for i in self.items.values()
                if i.get("ParentId") == parent_id and (not types or i["Type"] in types)]

    def latest(self, types):
        found = [i for i in self.items.values() if not types or i["Type"] in types]
        return sorted(found, key=lambda i: i["DateCreated"], reverse=True)


def authorization_fields(header):
    return dict(re.findall(r'(\w+)="([^"]*)"', header or ""))


class Handler(BaseHTTPRequestHandler):
    library = None

    def log_message(self, format, *args):
        pass

    def log(self, authorised, extra=""):
        print(f"{self.command} {self.path} authorised={'yes' if authorised else 'no'}{extra}", flush=True)

    def send(self, code, body=b"", content_type="text/plain; charset=utf-8"):
        self.send_response(code)
        if code != 204:
            self.send_header("Content-Type", content_type)
            self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if code != 204:
            self.wfile.write(body)

    def send_json(self, value):
        self.send(200, json.dumps(value).encode(), "application/json")

    def user_of_token(self, query):
        token = authorization_fields(self.headers.get("x-emby-authorization")).get("Token")
        token = token or query.get("api_key", [None])[0]
        return self.library.tokens.get(token)

    def do_POST(self):
        url = urlsplit(self.path)
        if url.path != "/Users/AuthenticateByName":
            self.log(False)
            return self.send(404, b"Not found")
        fields = authorization_fields(self.headers.get("x-emby-authorization"))
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            body = {}
        if not fields.get("DeviceId"):
            self.log(False)
            return self.send(401, b"Missing authorization header with a DeviceId")
        password = body.get("Pw") if body.get("Pw") is not None else body.get("Password")
        user, token = self.library.authenticate(body.get("Username"), password)
        self.log(user is not None)
        if user is None:
            return self.send(401, b"Invalid user name or password")
        self.send_json({"User": {"Name": user["name"], "Id": user["id"]}, "AccessToken": token})

    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        image = re.fullmatch(r"/Items/([^/]+)/Images/Primary", url.path)
        if image:
            self.log(True)
            if image.group(1) not in self.library.items:
                return self.send(404, b"Unknown item")
            with open(IMAGE, "rb") as f:
                return self.send(200, f.read(), "image/png")
        user_id = self.user_of_token(query)
        self.log(user_id is not None)
        if user_id is None:
            return self.send(401, b"Access token required")
        types = [t for t in query.get("IncludeItemTypes", [""])[0].split(",") if t]
        if url.path == f"/Users/{user_id}/Views":
            views = self.library.views()
            return self.send_json({"Items": views, "TotalRecordCount": len(views)})
        if url.path == f"/Users/{user_id}/Items/Latest":
            return self.send_json(self.library.latest(types))
        if url.path == f"/Users/{user_id}/Items":
            found = self.library.children(query.get("parentId", [None])[0], types)
            return self.send_json({"Items": found, "TotalRecordCount": len(found)})
        stream = re.fullmatch(r"/Videos/([^/]+)/stream", url.path)
        if stream and stream.group(1) in self.library.items:
            with open(STREAM, "rb") as f:
                return self.send(200, f.read(), "application/octet-stream")
        self.send(404, b"Not found")

    def do_DELETE(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        user_id = self.user_of_token(query)
        device_id = query.get("DeviceId", [""])[0]
        self.log(user_id is not None, f" DeviceId={device_id}")
        if user_id is None:
            return self.send(401, b"Access token required")
        if url.path != "/Videos/ActiveEncodings":
            return self.send(404, b"Not found")
        self.send(204)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8096)
    parser.add_argument("--library", default=os.path.join(HERE, "library.json"))
    args = parser.parse_args()
    Handler.library = Library(args.library)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"media server on http://127.0.0.1:{args.port}/", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        sys.exit(0)


if __name__ == "__main__":
    main()
