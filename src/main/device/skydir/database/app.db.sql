CREATE TABLE category (cg_id INTEGER PRIMARY KEY, cg_name TEXT, cg_app_count INTEGER);
CREATE TABLE app (ap_id INTEGER PRIMARY KEY, parent INTEGER, ap_name TEXT, ap_package TEXT, ap_icon TEXT, ap_developer TEXT, ap_download_times INTEGER, ap_introduction TEXT, ap_score INTEGER, vs_code INTEGER, vs_name TEXT, vs_res TEXT, vs_created_date TEXT, vs_cover TEXT, vs_filesize INTEGER, vs_minsdkversion INTEGER, vs_note TEXT);
CREATE TABLE version (version TEXT, type TEXT, platform TEXT);
