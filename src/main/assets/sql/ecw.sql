-- The ECW roster: name, page about the wrestler, roster code.
INSERT INTO player (name, url, roster_name) VALUES ('Tommy Dreamer', 'https://en.wikipedia.org/wiki/Tommy_Dreamer', 'ECW');
INSERT INTO player (name, url, roster_name) VALUES ('Sabu', 'https://en.wikipedia.org/wiki/Sabu_(wrestler)', 'ECW');
INSERT INTO player (name, url, roster_name) VALUES ('Rob Van Dam', 'https://en.wikipedia.org/wiki/Rob_Van_Dam', 'ECW');
INSERT INTO player (name, url, roster_name) VALUES ('The Sandman', 'https://en.wikipedia.org/wiki/The_Sandman_(wrestler)', 'ECW');
