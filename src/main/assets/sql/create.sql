-- The news feeds that the app reads: id, title, url of the RSS document.
INSERT INTO rss (id, title, url) VALUES (1, 'PWInsider', 'http://www.pwinsider.com/rss.php');
INSERT INTO rss (id, title, url) VALUES (2, 'Wrestling Inc.', 'https://www.wrestlinginc.com/feed/');
INSERT INTO rss (id, title, url) VALUES (3, 'Cageside Seats', 'https://www.cagesideseats.com/rss/current');
INSERT INTO rss (id, title, url) VALUES (4, 'Ringside News; Results', 'https://www.ringsidenews.com/feed/');
INSERT INTO rss (id, title, url) VALUES (5, '411mania Wrestling', 'https://411mania.com/wrestling/feed/');
