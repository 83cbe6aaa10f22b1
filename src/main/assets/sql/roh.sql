-- The ROH roster: name, page about the wrestler, roster code.
INSERT INTO player (name, url, roster_name) VALUES ('Bryan Danielson', 'https://en.wikipedia.org/wiki/Bryan_Danielson', 'ROH');
INSERT INTO player (name, url, roster_name) VALUES ('Nigel McGuinness', 'https://en.wikipedia.org/wiki/Nigel_McGuinness', 'ROH');
INSERT INTO player (name, url, roster_name) VALUES ('Jay Lethal', 'https://en.wikipedia.org/wiki/Jay_Lethal', 'ROH');
INSERT INTO player (name, url, roster_name) VALUES ('Christopher Daniels', 'https://en.wikipedia.org/wiki/Christopher_Daniels', 'ROH');
