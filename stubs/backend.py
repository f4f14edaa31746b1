#!/usr/bin/env python3
"""Stand-in for the app's backend (register_user.php, getuserprofile.php, updateuser.php), which
can't be had here. Standard library only; keeps its users in memory while it runs.

    python3 stubs/backend.py [port]     (default 18089, the port of the app's base_url string)

Answers {"data": {"code": .., "msg": .., ...}} as RegistrationActivity reads it, and serves each
uploaded profile picture at the URL that profile_pic returns.
"""
import base64
import json
import random
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PROFILE_FIELDS = ["username", "password", "name", "company_name", "email", "other_email", "city",
                  "business_type", "address", "contact_no", "other_contact_no", "state", "country",
                  "website", "gst_no", "pan_no", "aadhar_no", "send_otp_type", "refered_by"]

users = {}      # regId -> profile fields
pictures = {}   # regId -> JPEG bytes
lock = threading.Lock()


def reply(code, msg, **extra):
    return dict(code=code, msg=msg, **extra)


def save_picture(reg_id, data):
    pictures[reg_id] = base64.b64decode(data)


def register_user(req, base):
    if any(u["username"] == req.get("username") for u in users.values()):
        return reply(201, "Username already exists")
    reg_id = str(len(users) + 1)
    profile = {f: req.get(f, "") for f in PROFILE_FIELDS}
    profile["contact_no"] = req.get("landline_no", "")
    users[reg_id] = profile
    if req.get("profile_picture"):
        save_picture(reg_id, req["profile_picture"])
    otp = str(random.randint(100000, 999999))
    return reply(200, "Registered", regId=reg_id, otpNumber=otp)


def get_user_profile(req, base):
    reg_id = str(req.get("regId"))
    if reg_id not in users:
        return reply(201, "User not found")
    profile = dict(users[reg_id])
    profile["profile_pic"] = base + "uploads/" + reg_id + ".jpg" if reg_id in pictures else ""
    return reply(200, "Success", userprofile=[profile])


def update_user(req, base):
    reg_id = str(req.get("regId"))
    if reg_id not in users:
        return reply(201, "User not found")
    users[reg_id].update({f: req.get(f, "") for f in PROFILE_FIELDS if f != "username"})
    if req.get("profile_picture"):
        save_picture(reg_id, req["profile_picture"])
    elif not req.get("exist_profile_picture"):
        pictures.pop(reg_id, None)
    return reply(200, "Profile updated")


ROUTES = {"/register_user.php": register_user, "/getuserprofile.php": get_user_profile,
          "/updateuser.php": update_user}


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        route = ROUTES.get(self.path)
        if route is None:
            return self.send(404, b"not found", "text/plain")
        req = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
        with lock:
            data = route(req, "http://%s/" % self.headers.get("Host"))
        self.send(200, json.dumps({"data": data}).encode(), "application/json")

    def do_GET(self):
        reg_id = self.path[len("/uploads/"):-len(".jpg")] if self.path.startswith("/uploads/") else None
        with lock:
            picture = pictures.get(reg_id)
        if picture is None:
            return self.send(404, b"not found", "text/plain")
        self.send(200, picture, "image/jpeg")

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18089
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("backend stand-in on port %d" % port, flush=True)
    server.serve_forever()
