CREATE TABLE entryport (id INTEGER PRIMARY KEY, country TEXT, province TEXT, city TEXT, operator TEXT, officialURL TEXT, testURL TEXT);
INSERT INTO entryport VALUES (1, '中国', '广东', '深圳', '电信', '127.0.0.1', '127.0.0.1:8080');
INSERT INTO entryport VALUES (2, '中国', '广东', '深圳', '联通', '127.0.0.1', '');
INSERT INTO entryport VALUES (3, '中国', '北京', '北京', '电信', '127.0.0.1', '127.0.0.1:8080');
