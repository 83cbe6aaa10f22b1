-- The TNA roster: name, page about the wrestler, roster code.
INSERT INTO player (name, url, roster_name) VALUES ('AJ Styles', 'https://en.wikipedia.org/wiki/AJ_Styles', 'TNA');
INSERT INTO player (name, url, roster_name) VALUES ('Kurt Angle', 'https://en.wikipedia.org/wiki/Kurt_Angle', 'TNA');
INSERT INTO player (name, url, roster_name) VALUES ('Abyss', 'https://en.wikipedia.org/wiki/Abyss_(wrestler)', 'TNA');
INSERT INTO player (name, url, roster_name) VALUES ('Samoa Joe', 'https://en.wikipedia.org/wiki/Samoa_Joe', 'TNA');
